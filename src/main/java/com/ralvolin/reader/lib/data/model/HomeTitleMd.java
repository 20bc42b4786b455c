/*
 * Serializable holder with one public title field and no accessors.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class HomeTitleMd implements Serializable {
    public String title;
}
