package com.ralvolin.reader.lib.data;

import java.io.Serializable;

/**
 * Where a click on a home/search item leads (jumpType picks the screen).
 */
public class JumpData implements Serializable {
    public int jumpType;
    public String novelCode;
    public String rankNum;
    public String authorId;
    public String parentName;
    public String albumCode;
}
