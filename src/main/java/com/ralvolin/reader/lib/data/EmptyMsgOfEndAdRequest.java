package com.ralvolin.reader.lib.data;

import java.io.Serializable;

/**
 * Event: the read-end ad should be requested again.
 */
public class EmptyMsgOfEndAdRequest implements Serializable {
}
