package cn.jpush.android.api;

import java.util.Set;

/**
 * Stands in for the push service SDK's TagAliasCallback, which can't be had:
 * the answer to an alias and tags request; code 0 is success.
 */
public interface TagAliasCallback {

	void gotResult(int responseCode, String alias, Set<String> tags);
}
