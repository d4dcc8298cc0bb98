package guide;

/**
 * The screen that hosts the guide pages (GuideActivity); the last page's holder keeps it.
 */
public interface GuideContext {
}
