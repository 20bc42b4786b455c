/*
 * Subclasses FileProvider with no changes, so it can be declared as its own provider.
 */
package com.obdatec.zhujianyun.lib;

import androidx.core.content.FileProvider;

public class GDTFileProvider extends FileProvider {
}
