package permission;

/**
 * One Android permission the app asks for, with the icon, name and reason shown for it.
 */
public class PermissionItem {
    public final String permission;
    public final int icon;
    public final String name;
    public final String description;

    public PermissionItem(String permission, int icon, String name, String description) {
        this.permission = permission;
        this.icon = icon;
        this.name = name;
        this.description = description;
    }
}
