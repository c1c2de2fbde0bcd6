/*
 * Worker thread named "fonts-androidx" that sets its own OS priority to 10 before running its
 * task.
 */
package fonts;

public final class FontThread extends Thread {
    public final int priority = 10;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
