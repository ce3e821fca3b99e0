// Stand-in for JPush's TagAliasCallback (cn.jpush:jpush), which no registry serves.
// Written from the app's caller (utils/GtiAppUtils).
package cn.jpush.android.api;

import java.util.Set;

/**
 * Answer to a JPush alias/tags request: code 0 is success.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
