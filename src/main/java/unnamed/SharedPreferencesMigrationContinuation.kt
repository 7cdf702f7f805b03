/*
 * Asks the SharedPreferences migration, passing null current data, whether migration should run.
 */
package unnamed

import androidx.datastore.migrations.SharedPreferencesMigration

suspend fun shouldMigrateOnce(migration: SharedPreferencesMigration<Any?>): Boolean {
    return migration.shouldMigrate(null)
}
