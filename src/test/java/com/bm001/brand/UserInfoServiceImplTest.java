/*
 * Tests the user service taken from the service layer. It covers role permissions kept as a list
 * in the DB cache, and device-token registration stored in SP and posted to the server. It also
 * covers fetching a user who is not cached, and lookups of the company id, the token and user
 * fields. The server side is seen only through its log: saves counts device-token POST lines, so
 * the tests compare a count taken before with the count after.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.na.app.base.bean.user.JZJUserInfo;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.data.AppDataOperationTypeEnum;
import com.bm001.arena.service.layer.data.AppDataTypeEnum;
import com.bm001.arena.service.layer.user.UserInfoService;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class UserInfoServiceImplTest extends AppTest {

    /**
     * Looked up through the USER type; StartTest checks that this type resolves to
     * UserInfoServiceImpl.
     */
    private final UserInfoService mService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);

    @Test
    public void configRolePermissionAddsRemovesAndDedupes() {
        // Removing a role that is not there leaves an empty list rather than failing.
        mService.configRolePermission("a", false);
        assertEquals(Collections.emptyList(), roles());
        mService.configRolePermission("a", true);
        mService.configRolePermission("b", true);
        // Adding a again keeps one copy, so the sorted list is [a, b].
        mService.configRolePermission("a", true);
        assertEquals(Arrays.asList("a", "b"), roles());

        // The cache is written directly with a duplicate a; removing b must also collapse the
        // duplicate, leaving one a.
        CacheApplication.getInstance().refreshDBCache("RolePermission", Arrays.asList("a", "b", "a"));
        mService.configRolePermission("b", false);
        assertEquals(Arrays.asList("a"), roles());
    }

    @Test
    public void deviceTokenIsStoredAndSentForTheLoggedInUser() {
        loginAs("13800000001");
        long sent = saves();
        // An empty token is accepted and stored as the empty string; the wait below expects the
        // count to reach exactly one save more than before both calls.
        assertTrue(mService.operationData(AppDataOperationTypeEnum.REGISTER_UM_DEVICE_TOKEN,
                Collections.singletonMap("deviceToken", ""), null));
        assertEquals("", CacheApplication.getInstance().readSpCache("USER_UM_DEVICE_TOKEN", String.class, ""));

        assertTrue(mService.operationData(AppDataOperationTypeEnum.REGISTER_UM_DEVICE_TOKEN,
                Collections.singletonMap("deviceToken", "dt-1"), null));
        assertEquals("dt-1", CacheApplication.getInstance().readSpCache("USER_UM_DEVICE_TOKEN", String.class, ""));
        // The send is asynchronous, so the count is polled against the value taken before both
        // registrations.
        waitUntil("the token sent", () -> saves() == sent + 1);
    }

    @Test
    public void checkUserInfoValidFetchesTheUserWhenNoneIsCached() {
        loginAs("13800000001");
        // Clearing the cached user forces the check to fetch it; the callback counts invalid
        // answers and must stay at zero.
        mService.clearUserInfo();
        assertNull(mService.getUserInfo());
        AtomicInteger invalid = new AtomicInteger();
        mService.checkUserInfoValid(invalid::incrementAndGet);
        waitUntil("the user fetched", () -> mService.getUserInfo() != null);
        assertEquals("张三", mService.getUserName());
        assertEquals(0, invalid.get());
    }

    @Test
    public void companyIdAndValuesAreAnsweredLocallyOrByTheProxy() {
        mService.refreshCompanyId("c1");
        // The config field and the debug key are both blanked; after getData the debug key holds
        // c1 again.
        ConfigConstant.getInstance().mCompanyId = "";
        CacheApplication.getInstance().refreshFastKVCache("debugCompanyId", String.class, null);
        assertEquals("c1", mService.getData(AppDataTypeEnum.COMPANY_ID));
        assertEquals("c1", CacheApplication.getInstance().readFastKVCache("debugCompanyId", String.class, ""));
        assertEquals("c1", mService.getUserInfoValue("companyId"));
        mService.setToken("tk");
        assertEquals("tk", mService.getData(AppDataTypeEnum.TOKEN));

        // Before a user is set, this field answers null; after refreshUserInfo the same key is
        // read from the new user object.
        assertNull(mService.getUserInfoValue("auntCallName"));
        JZJUserInfo user = new JZJUserInfo();
        user.id = "u1";
        user.auntCallName = "阿姨";
        mService.refreshUserInfo(user);
        assertEquals("阿姨", mService.getUserInfoValue("auntCallName"));
    }

    private static List<String> roles() {
        // Sorted so that comparisons do not depend on the order in which the cache stores entries.
        List<String> roles = CacheApplication.getInstance().loadDBCache("RolePermission", String.class);
        Collections.sort(roles);
        return roles;
    }

    /** Device-token saves the stand-in server has seen in this run. */
    private static long saves() {
        // Counts matching lines over the whole run's log, so callers compare differences and not
        // totals.
        return serverLog().stream().filter(line -> line.contains("POST /core/devicetoken/save")).count();
    }
}
