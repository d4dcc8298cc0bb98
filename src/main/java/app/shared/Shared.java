/*
 * Holds process-wide static singletons: a Cache and one DriveBackupHelper.
 */
package app.shared;

import backup.DriveBackupHelper;

public final class Shared {
    public static final Cache cache = new Cache(0);
    public static final DriveBackupHelper backupDriver = new DriveBackupHelper();
}
