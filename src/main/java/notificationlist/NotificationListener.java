package notificationlist;

/** The screen that shows the notice list (NotificationActivity); its adapter opens the notices. */
public interface NotificationListener {
}
