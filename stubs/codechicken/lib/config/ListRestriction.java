// Stand-in for CodeChickenLib's ListRestriction.
package codechicken.lib.config;

import java.util.Optional;

public interface ListRestriction {
    Optional<Failure> test(ConfigValueList list);

    String describe();

    record Failure(int index, Object value) {
    }
}
