/*
 * Builds the parameter set sent with API requests: an empty extension hook runs first, then
 * device, channel, platform, version and timestamp fields are added.
 */
package app.api;

import app.net.request.RequestParams;
import app.prefs.AppPrefs;
import app.reader.util.DeviceUtil;
import app.reader.util.HomeUtils;

import com.ralvolin.reader.lib.ReaderLib;

/**
 * 通用请求参数
 */
public class CommonParams {
    public static RequestParams buildCommonParams() {
        RequestParams params = new RequestParams();
        addExtraParams(params);
        addCommonFields(params);
        return params;
    }

    /**
     * Values are read at call time, and ts is the current epoch time in milliseconds as a decimal
     * string. Each build therefore carries a fresh value, which the signer also reads.
     */
    public static void addCommonFields(RequestParams params) {
        params.addParam("uuid", HomeUtils.getDeviceId());
        params.addParam("identifier", DeviceUtil.getDeviceIdSafe());
        params.addParam("device_name", DeviceUtil.getDeviceModel());
        params.addParam("scale_screen", DeviceUtil.getScreenSize());
        params.addParam("physic_size", DeviceUtil.getPhoneSize());
        params.addParam("channel", ReaderLib.get().getChannel());
        params.addParam("platform", ReaderLib.get().getPlatform());
        params.addParam("req_source", "SDK");
        params.addParam("plattype", "aphone");
        params.addParam("version", AppPrefs.getVersion());
        params.addParam("ts", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Empty hook that runs before addCommonFields; since addParam drops a pair already in the
     * list, entries added here take precedence.
     */
    public static void addExtraParams(RequestParams params) {

    }
}
