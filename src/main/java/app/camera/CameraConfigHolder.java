/*
 * Holds a single i0_2 config and returns it from l(). The nested Builder gathers entries in its
 * own mutable b1_2 and builds a new holder from g1_2.G of that store on each build call.
 * Builder.from passes the source config a CameraTaskDispatcher of kind 0 that carries both the
 * builder and that config, then returns the builder.
 */
package app.camera;

import androidx.camera.core.impl.a1_2;
import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.g1_2;
import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.l1_2;

import v.w_2;

public class CameraConfigHolder implements l1_2 {
    public final i0_2 config;

    public CameraConfigHolder(i0_2 config) {
        this.config = config;
    }

    @Override
    public final i0_2 l() {
        return config;
    }

    public static final class Builder implements w_2<CameraConfigHolder> {
        public final b1_2 mutableConfig = b1_2.H();

        public static CameraConfigHolder.Builder from(i0_2 config) {
            final CameraConfigHolder.Builder builder = new CameraConfigHolder.Builder();
            config.c(new app.camera.CameraTaskDispatcher(0, builder, config));

            return builder;
        }

        @Override
        public final a1_2 c() {
            throw null;
        }

        public final CameraConfigHolder build() {
            return new CameraConfigHolder(g1_2.G(mutableConfig));
        }
    }
}
