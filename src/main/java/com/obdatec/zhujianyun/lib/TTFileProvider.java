/*
 * Subclasses FileProvider with no changes, giving a separate provider class to declare.
 */
package com.obdatec.zhujianyun.lib;

import androidx.core.content.FileProvider;

public class TTFileProvider extends FileProvider {
}
