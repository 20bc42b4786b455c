package com.obdatec.zhujianyun.lib.utils.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation compiler generates GlideApp, GlideRequests,
 * GlideRequest and com.bumptech.glide.GeneratedAppGlideModuleImpl from it; the generated files
 * are kept in the sources, so no annotation processor runs.
 */
@GlideModule
public final class ZhuJianYunAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
