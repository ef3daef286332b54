/*
 * Completion callback that removes key from owner.this$0.m when the operation succeeds or fails;
 * on failure it also reports through b(...), passing 1 for a MediaCodec.CodecException and 0 for
 * any other Throwable.
 */
package app.tasks;

import android.media.MediaCodec;

public final class CodecCallback implements z.c_2 {

    public final u_2.e_2 owner;
    public final i_2 key;

    public CodecCallback(u_2.e_2 owner, i_2 key) {
        this.owner = owner;
        this.key = key;
    }

    @Override // z.c_2
    public final void a(Throwable th) {

        u_2.e_2 callback = owner;
        // The key is removed before reporting, so it is gone even if b(...) throws.
        callback.this$0.m.remove(key);
        if (th instanceof MediaCodec.CodecException) {

            MediaCodec.CodecException codecException = (MediaCodec.CodecException)th;
            u_2 encoder = callback.this$0;
            encoder.getClass();
            encoder.b(1, codecException.getMessage(), codecException);
            return;
        }

        u_2 encoder2 = callback.this$0;
        encoder2.b(0, th.getMessage(), th);
    }

    @Override // z.c_2
    public final void onSuccess(Object result) {

        owner.this$0.m.remove(key);
    }
}
