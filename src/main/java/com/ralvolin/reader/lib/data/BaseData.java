package com.ralvolin.reader.lib.data;

import java.io.Serializable;

/**
 * Common head of every reader API response: code "0" means success.
 */
public class BaseData implements Serializable {
    public String code;
    public String msg;
    public String message;
    public String event;
    public String platformName;
    public int temple;

    public boolean isSuccess() {
        return "0".equals(code);
    }
}
