package com.bm001.arena.network.v1;

import java.util.List;

/**
 * Result of a file upload.
 */
public interface IUploadFileCallback {
    void success(List<String> urls);

    void error(String msg);
}
