/*
 * Stand-in for BadgeView 1.1.x (q.rorbin.badgeview): no registry serves it. A number badge bound
 * over a target view; each setter returns the badge for chaining.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /** 0 hides the badge; above 99 it reads "99+". */
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** Moves the badge inward from the corner or edge its gravity names. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeGravity(int gravity);

    Badge bindTarget(View view);
}
