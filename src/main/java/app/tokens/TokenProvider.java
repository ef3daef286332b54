/*
 * Declares a token source: read it directly, request it asynchronously as a Task, or clear it.
 */
package app.tokens;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenProvider {
  @KeepForSdk
  String getToken();

  @KeepForSdk
  Task<String> requestToken();

  @KeepForSdk
  void clearToken();
}
