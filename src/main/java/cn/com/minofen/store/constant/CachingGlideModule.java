/*
 * Gives Glide a disk LRU cache rooted at AppConfig.imagePath with a fixed size limit.
 */
package cn.com.minofen.store.constant;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

/**
 * 配置图片存储磁盘位置
 */
public class CachingGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The limit is 100 * 1024 * 1024 = 104,857,600 bytes (100 MiB); once the cache is full,
        // least recently used entries are dropped.
        builder.setDiskCache(new DiskLruCacheFactory(AppConfig.imagePath, 100 * 1024 * 1024));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }

}
