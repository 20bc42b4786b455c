// Stand-in for the Aliyun player's PrivateService (encrypted-video key set-up): does nothing.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {
    public static void initService(Context context, String encryptedFilePath) {
    }
}
