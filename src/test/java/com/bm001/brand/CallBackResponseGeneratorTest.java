/*
 * Pins the exact JSON text that CallBackResponseGenerator returns: status 1 for success and -1 for
 * errors. The data is a string, and it is left out for a null object.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;

import com.bm001.arena.pub.CallBackResponseGenerator;
import com.bm001.arena.pub.error.ErrorCode;

import org.junit.Test;

import java.util.Collections;

public class CallBackResponseGeneratorTest {

    private final CallBackResponseGenerator mGenerator = CallBackResponseGenerator.getInstance();

    @Test
    public void successCarriesItsDataAsText() {
        assertEquals("{\"status\":1,\"data\":\"ok\"}", mGenerator.getSuccess("ok"));
        // The map is serialized to JSON first and then embedded as an escaped string, not as an
        // object.
        assertEquals("{\"status\":1,\"data\":\"{\\\"a\\\":1}\"}", mGenerator.getSuccessClass(Collections.singletonMap("a", 1)));
        assertEquals("{\"status\":1}", mGenerator.getSuccessClass(null));
        assertEquals("{\"status\":1,\"data\":\"{}\"}", mGenerator.getSuccessEmpty());
    }

    @Test
    public void errorsCarryTextOrACodeWithItsMessage() {
        assertEquals("{\"status\":-1,\"data\":\"bad\"}", mGenerator.getError("bad"));
        assertEquals("{\"status\":-1,\"data\":\"{}\"}", mGenerator.getErrorEmpty());
        // With a code, data is an object holding errorCode and message instead of text.
        assertEquals("{\"status\":-1,\"data\":{\"errorCode\":5,\"message\":\"m\"}}", mGenerator.getError(5, "m"));
        assertEquals("{\"status\":-1,\"data\":{\"errorCode\":1002,\"message\":\"网络异常，请稍后重试\"}}",
                mGenerator.getError(ErrorCode.NETWORK_ERROR));
    }
}
