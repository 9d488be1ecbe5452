package com.bm001.arena.service.layer.rn;

import java.util.Map;

/**
 * Offered every RN page request first; returns true when it has handled the path.
 */
public interface IRNRequestOpenPageIntercept {
    boolean requestOpenPage(String pagePath, String pageName, Map<String, Object> params, String callBackKey);
}
