/*
 * Declares an empty final class with no members.
 */
package com.obdatec.zhujianyun.lib.utils;

public final class Video_CameraLogger {
}
