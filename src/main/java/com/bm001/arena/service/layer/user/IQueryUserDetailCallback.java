package com.bm001.arena.service.layer.user;

/**
 * Receives the user detail answered by the server.
 */
public interface IQueryUserDetailCallback {
    void callback(IUserInfoStandard userInfo);
}
