/*
 * Tests MuiltLoginAccountManager, which keeps saved login accounts in the LoginAccount DB cache.
 * Tests seed that cache with store(), call the manager, and then wait with waitUntil or settle()
 * before reading the list back through ids(), because the manager's changes are not complete when
 * its methods return. account() attaches a JZJUserInfo only when a user id is given, so tests can
 * also store entries without user info. Counter listens on EventBus to count account-switch
 * messages.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.na.app.base.bean.user.JZJUserInfo;
import com.bm001.arena.na.app.base.page.common.bean.CacheLoginAccount;
import com.bm001.arena.na.app.base.page.common.bean.message.SwitchLoginAccountEventMessage;
import com.bm001.arena.na.app.base.page.common.manage.MuiltLoginAccountManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.thread.ThreadManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class MuiltLoginAccountManagerTest extends AppTest {

    /**
     * Every test in this class uses the same singleton instance.
     */
    private final MuiltLoginAccountManager mManager = MuiltLoginAccountManager.getInstance();

    @Test
    public void initDropsInvalidAccountsAndRegistersTheLoggedInUser() {
        loginAs("13800000001");
        UserInfoService service = userService();
        // The first entry has an empty id and the second has no user info; init keeps only the
        // third and appends the logged-in user, giving u9 followed by that user's id.
        store(account("", "u8"), account("u7", null), account("u9", "u9"));
        mManager.init();
        waitUntil("the user registered", () -> ids().equals(Arrays.asList("u9", service.getUserId())));
        assertTrue(CacheApplication.getInstance().readFastKVCache("exist_login_account", boolean.class, false));
        // Index 1 is the account init appended, and it carries the user service's current token.
        assertEquals(service.getToken(), mManager.loadAllAccountInfo().get(1).token);

        // The callback's change to the logged-in account is saved, so reading index 1 again shows
        // the new shop name.
        mManager.refreshLoginAccountInfo(account -> account.shopName = "新店");
        waitUntil("the account refreshed", () -> "新店".equals(mManager.loadAllAccountInfo().get(1).shopName));
    }

    @Test
    public void loginNewAccountStoresAnAccountOnceAndNotifiesOnlyWhenAsked() {
        Counter counter = new Counter();
        EventBus.getDefault().register(counter);
        try {
            // With the flag set, the four logins below produce exactly one event, as Counter
            // shows.
            mManager.setLoginNewAccount(true);
            // Back to back: each call reads, changes and writes the whole list.
            mManager.loginNewAccount(account("u1", "u1").userInfo, "t1");
            // A second login for u1 leaves a single u1 entry whose token stays t1, not t2.
            mManager.loginNewAccount(account("u1", "u1").userInfo, "t2");
            mManager.loginNewAccount(account("u2", "u2").userInfo, "t3");
            mManager.loginNewAccount(account("u3", "u3").userInfo, "t4");
            settle();
            assertEquals(Arrays.asList("u1", "u2", "u3"), ids());
            assertEquals("t1", mManager.loadAllAccountInfo().get(0).token);
            assertEquals(1, counter.events.get());
        } finally {
            EventBus.getDefault().unregister(counter);
        }
        // clear() also completes in the background; afterwards loadAllAccountInfo returns null
        // rather than an empty list.
        mManager.clear();
        waitUntil("the accounts cleared", () -> mManager.loadAllAccountInfo() == null);
    }

    @Test
    public void removeAccountFinishesOnlyAfterARemoval() {
        store(account("a", "a"), account("b", "b"), account("c", "c"), account("d", "d"));
        AtomicInteger finished = new AtomicInteger();
        // Removing a and c by list and d by id each call their callback once, leaving only b.
        mManager.removeAccount(Arrays.asList("a", "c"), finished::incrementAndGet);
        mManager.removeAccount("d", finished::incrementAndGet);
        waitUntil("the removals", () -> finished.get() == 2);
        settle();
        assertEquals(Arrays.asList("b"), ids());

        // An id that is not stored removes nothing and its callback is not called, so the count
        // stays at 2.
        mManager.removeAccount("zz", finished::incrementAndGet);
        settle();
        assertEquals(2, finished.get());
        assertEquals(Arrays.asList("b"), ids());
    }

    @Test
    public void switchLoginAccountInstallsTheStoredUserASecondLaterAndIgnoresCallsMeanwhile() {
        UserInfoService service = userService();
        service.setToken("old");
        CacheLoginAccount account = account("u2", "u2");
        account.token = "tok2";
        account.userInfo.companyId = "c2";
        AtomicInteger switched = new AtomicInteger();
        // The first switch empties the token at once and schedules the install of the stored
        // account; the second call, made while that is pending, is dropped and its +10 never runs.
        mManager.switchLoginAccount(account, switched::incrementAndGet);
        mManager.switchLoginAccount(account("u3", "u3"), () -> switched.addAndGet(10));
        assertEquals("", service.getToken());

        // Advancing the main looper by one second runs the pending install: switched becomes 1,
        // and the token, user id and company id all come from the first account.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, switched.get());
        assertEquals("tok2", service.getToken());
        assertEquals("u2", service.getUserId());
        assertEquals("c2", service.getCompanyId());
    }

    private static UserInfoService userService() {
        return (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
    }

    private static CacheLoginAccount account(String id, String userId) {
        CacheLoginAccount account = new CacheLoginAccount();
        account.id = id;
        if (userId != null) {
            account.userInfo = new JZJUserInfo();
            account.userInfo.id = userId;
        }
        return account;
    }

    private static void store(CacheLoginAccount... accounts) {
        // Writes exactly these accounts, in order, as the LoginAccount DB cache that the manager
        // reads.
        CacheApplication.getInstance().refreshDBCache("LoginAccount", Arrays.asList(accounts));
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        List<CacheLoginAccount> accounts = mManager.loadAllAccountInfo();
        // A null list, as after clear(), yields an empty id list.
        if (accounts != null) {
            for (CacheLoginAccount account : accounts) {
                ids.add(account.id);
            }
        }
        return ids;
    }

    /** Waits until the short pool, where the manager keeps its accounts, has run what it was given. */
    private static void settle() {
        // The empty task is queued behind the work already submitted; once it is done, idle() runs
        // whatever that work posted to the main looper.
        Future<?> last = ThreadManager.getShortPool().submit(() -> { });
        waitUntil("background work", last::isDone);
        idle();
    }

    public static class Counter {
        /**
         * Atomic because EventBus delivers on the posting thread by default, which may be a pool
         * thread rather than the test's own.
         */
        final AtomicInteger events = new AtomicInteger();

        @Subscribe
        public void onEvent(SwitchLoginAccountEventMessage message) {
            events.incrementAndGet();
        }
    }
}
