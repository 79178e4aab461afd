/*
 * Builds a thread whose run calls the given block. Daemon, priority, name and context class loader
 * are applied only when set: true, positive, or non-null. The thread is started only on request.
 */
package util.threads;

public abstract class Threads {
    public static final Thread startThread(boolean start, boolean daemon, ClassLoader contextClassLoader, String name, int priority, ub.a_2 block) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                block.a();
            }
        };
        if (daemon) {
            thread.setDaemon(true);
        }
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (contextClassLoader != null) {
            thread.setContextClassLoader(contextClassLoader);
        }
        if (start) {
            thread.start();
        }
        return thread;
    }

    /**
     * Each set mask bit replaces one argument with a default. Bit 1 forces start, 2 clears daemon,
     * 4 and 8 null the loader and name, and 16 sets priority to -1 so it is left unset. For
     * example, mask 24 keeps start, daemon and loader but drops name and priority.
     */
    public static Thread startThreadWithDefaults(boolean start, boolean daemon, ClassLoader contextClassLoader, String name, int priority, ub.a_2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            start = true;
        }

        if ((mask & 2) != 0) {
            daemon = false;
        }

        if ((mask & 4) != 0) {
            contextClassLoader = null;
        }

        if ((mask & 8) != 0) {
            name = null;
        }

        if ((mask & 16) != 0) {
            priority = -1;
        }

        return startThread(start, daemon, contextClassLoader, name, priority, block);
    }
}
