/* Stand-in for Badge (q.rorbin.badgeview BadgeView). */
package q.rorbin.badgeview;

/**
 * Declares only four of the library Badge's methods.
 */
public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offset, boolean isDpValue);
}
