/*
 * Builds a user-agent string from the library entries that the component container supplies. Those
 * entries are formatted once at construction as space-separated name/version pairs. At each
 * getUserAgent call, the libraries the heartbeat provider currently reports are appended.
 * createComponent registers the factory that passes that set and the provider's shared instance to
 * the constructor.
 */
package app.useragent;

import java.util.Iterator;
import java.util.Set;

import components.Component;
import components.ComponentContainer;
import components.Dependency;

public class UserAgentPublisher implements UserAgentProvider {

    private final String libraries;

    private final HeartBeatInfoProvider heartBeatProvider;

    UserAgentPublisher(Set<LibraryInfo> libraries, HeartBeatInfoProvider heartBeatProvider) {
        this.libraries = formatLibraries(libraries);
        this.heartBeatProvider = heartBeatProvider;
    }

    public static Component createComponent()
    {
        return Component.builder(UserAgentProvider.class).add(Dependency.setOf(LibraryInfo.class)).factory(container -> createInstance(container)).build();
    }

    private static UserAgentProvider createInstance(ComponentContainer container)
    {
        return new UserAgentPublisher(container.setOf(LibraryInfo.class), HeartBeatInfoProvider.getInstance());
    }

    /**
     * Writes a separator only between entries, so {a/1, b/2} gives "a/1 b/2" and an empty set
     * gives an empty string; the order follows the set's iterator.
     */
    private static String formatLibraries(Set<LibraryInfo> libraries) {
        StringBuilder libraryFormatted = new StringBuilder();
        for (Iterator<LibraryInfo> it = libraries.iterator(); it.hasNext(); ) {
            LibraryInfo libraryInfo = it.next();
            libraryFormatted.append(libraryInfo.getLibraryName()).append('/').append(libraryInfo.getVersion());
            if (it.hasNext()) {
                libraryFormatted.append(' ');
            }
        }
        return libraryFormatted.toString();
    }

    @Override
    public String getUserAgent() {
        // Returns the stored string alone when the heartbeat set is empty, so no trailing space is
        // added. With libraries "a/1" and heartbeat {h/3}, the result is "a/1 h/3".
        if (heartBeatProvider.getLibraries().isEmpty()) {
            return libraries;
        }
        return libraries + ' ' + formatLibraries(heartBeatProvider.getLibraries());
    }
}
