/*
 * Alternate client recipe: builds a service adapter and supplies its minimum APK version and
 * priority.
 */
package app.drive;

public interface ClientBuilderSpec<T extends ServiceAdapter, O> {
    T buildClient(O options);

    int getMinApkVersion();

    int getPriority();
}
