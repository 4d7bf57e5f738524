/*
 * Checks the code ranges in YYConfig: 1150 to 1154 are permission codes and 1350 to 1352 are
 * activity-result codes, while 1155 and 1350 are not permission codes and 1150 is not an
 * activity-result code.
 */
package com.pellalix.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class YYConfigTest {

    @Test
    public void classifiesPermissionAndActivityResultCodes() {
        for (int code = 1150; code <= 1154; code++) {
            assertTrue(YYConfig.isGPermissions(code));
        }
        assertFalse(YYConfig.isGPermissions(1155));
        assertFalse(YYConfig.isGPermissions(1350));
        for (int code = 1350; code <= 1352; code++) {
            assertTrue(YYConfig.isGActivityResult(code));
        }
        assertFalse(YYConfig.isGActivityResult(1150));
    }
}
