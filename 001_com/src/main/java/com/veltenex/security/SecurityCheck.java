package com.veltenex.security;

import java.util.List;

/**
 * Tells whether the device is rooted: a superuser app is installed, or a su binary is on the path.
 */
public final class SecurityCheck {
    private SecurityCheck() {
    }

    public static boolean isCompromised() {
        if (SuperuserApkCheck.hasSuperuserApk()) {
            return true;
        }
        List<String> found = ShellRunner.run(RootCommand.check_su_binary);
        return found != null && !found.isEmpty();
    }
}
