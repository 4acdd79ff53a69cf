/*
 * Stand-in for TakePhoto 4.x (com.jph.takephoto): no registry serves it.
 * Told of every call on the TakePhoto proxy before it runs; answers whether its permissions are
 * there (PermissionManager.checkPermission).
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
