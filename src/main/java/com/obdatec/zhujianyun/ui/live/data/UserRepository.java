/*
 * Lazily created singleton that supplies the IM login password, read from a system property.
 */
package com.obdatec.zhujianyun.ui.live.data;

/**
 * 直播 IM 账号：用户名是 App 的用户 id，所有账号用同一个默认密码登录 IM。
 * 默认密码是设置项（系统属性 zhujianyun.im.defaultPsw）。
 */
public class UserRepository {

    private static volatile UserRepository instance;

    private UserRepository() {
    }

    public static UserRepository getInstance() {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                }
            }
        }
        return instance;
    }

    public String getDefaultPsw() {
        // Falls back to a built-in default when the property is not set.
        return System.getProperty("zhujianyun.im.defaultPsw", "123456");
    }
}
