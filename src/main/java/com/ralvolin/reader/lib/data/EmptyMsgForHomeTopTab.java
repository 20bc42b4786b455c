package com.ralvolin.reader.lib.data;

import java.io.Serializable;

/**
 * Event: the home tabs changed and must be reloaded.
 */
public class EmptyMsgForHomeTopTab implements Serializable {
}
