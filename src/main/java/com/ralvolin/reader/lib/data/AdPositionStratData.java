/*
 * Response carrying one AdPositionStratMd on top of BaseData's status fields.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.AdPositionStratMd;
import java.io.Serializable;

public class AdPositionStratData extends BaseData implements Serializable {
    public AdPositionStratMd adPositionStratMd;
}
