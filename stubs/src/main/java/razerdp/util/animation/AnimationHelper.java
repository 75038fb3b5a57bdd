/* Stand-in for AnimationHelper (razerdp BasePopup): builds the show/dismiss Animation of a popup
 * from a TranslationConfig. */
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
    static final long DURATION = 300;

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder {
        private TranslationConfig translation;

        public AnimationBuilder withTranslation(TranslationConfig config) {
            translation = config;
            return this;
        }

        public Animation toShow() {
            return build();
        }

        public Animation toDismiss() {
            Animation animation = build();
            animation.setFillAfter(true);
            return animation;
        }

        /**
         * Builds only a vertical slide, while the library's builder can also combine alpha, scale
         * and rotation.
         */
        private Animation build() {
            TranslationConfig c = translation != null ? translation : TranslationConfig.FROM_BOTTOM;
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, c.fromY, Animation.RELATIVE_TO_SELF, c.toY);
            animation.setDuration(DURATION);
            return animation;
        }
    }
}
