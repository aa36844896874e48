/*
 * Holds one process-wide Room database that stores parking details and geofences with their
 * points, and hands out the geofence DAOs. getDatabase builds it lazily under a lock on the class
 * object, from the application context so no Activity is kept alive. Upgrading an installed
 * version 1 file runs a migration that adds the two geofence tables while keeping existing parking
 * rows.
 */
package welratec.flion.roomdatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import welratec.flion.roomdatabase.geofencedetail.GeofenceDetail
import welratec.flion.roomdatabase.geofencedetail.GeofenceDetailDao
import welratec.flion.roomdatabase.geofencedetail.GeofencePoint
import welratec.flion.roomdatabase.geofencedetail.GeofencePointDao
import welratec.flion.roomdatabase.parkingdetail.ParkingObjectDetail

/**
 * Raising the version needs a matching Migration; the builder below has no destructive fallback,
 * so opening an older file without one throws.
 */
@Database(
    entities = [ParkingObjectDetail::class, GeofenceDetail::class, GeofencePoint::class],
    version = 2,
    exportSchema = false
)

abstract class AppDatabase : RoomDatabase() {
    abstract fun geofenceDetailDao(): GeofenceDetailDao
    abstract fun geofencePointDao(): GeofencePointDao

    companion object {
        private var instance: AppDatabase? = null

        /**
         * The SQL must match the entity classes in column names, types, NOT NULL and keys, because
         * Room checks the migrated schema against them and throws on a mismatch; the Boolean
         * is_check is stored as INTEGER.
         */
        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `geofence_detail` (" +
                            "`geofence_id` INTEGER NOT NULL, " +
                            "`geo_name` TEXT NOT NULL, " +
                            "`geo_type` INTEGER NOT NULL, " +
                            "`region` REAL NOT NULL, " +
                            "`fill_color` TEXT NOT NULL, " +
                            "`stroke_color` TEXT NOT NULL, " +
                            "`is_check` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`geofence_id`)" +
                            ")"
                )

                // AUTOINCREMENT mirrors autoGenerate = true on GeofencePoint.id.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `geofence_point` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`geofence_id` INTEGER NOT NULL, " +
                            "`lat` REAL NOT NULL, " +
                            "`lng` REAL NOT NULL" +
                            ")"
                )
            }
        }

        fun getDatabase(context: Context): AppDatabase {
            // The lock stops two threads calling at once from each building an instance over the
            // same file.
            synchronized(AppDatabase::class.java) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "parking_mode_database").addMigrations(migration1To2).build()
                }
            }
            return instance!!
        }
    }
}
