/*
 * Fixes the build type that selects the server and the image folder, which is computed once when
 * the class loads.
 */
package cn.com.minofen.store.constant;

import cn.com.minofen.store.util.ImageFileUtils;

import java.io.File;

public class AppConfig {

    public static final BuildType buildType = BuildType.RELEASE;
    public static final String imagePath = ImageFileUtils.getRootPath() + "tuniu_store" + File.separator + "img";

}
