package device;

import java.util.UUID;

import io.paperdb.Paper;

/**
 * An id for this install, made on first use and kept.
 */
public class DeviceUtil {

    public static synchronized String getDeviceId() {
        String id = Paper.book().read("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            Paper.book().write("device_id", id);
        }
        return id;
    }
}
