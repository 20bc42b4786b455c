// Stand-in for RxPermissions' Permission: the outcome of one permission request (or several, combined).
package com.tbruyelle.rxpermissions2;

import java.util.List;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    /** Combined result: names joined with ", ", granted if all are, rationale if any asks for it. */
    Permission(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean all = true, any = false;
        for (Permission p : permissions) {
            names.append(names.length() == 0 ? "" : ", ").append(p.name);
            all &= p.granted;
            any |= !p.granted && p.shouldShowRequestPermissionRationale;
        }
        name = names.toString();
        granted = all;
        shouldShowRequestPermissionRationale = any;
    }
}
