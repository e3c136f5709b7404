/*
 * Opens, builds and checks the app's local SQLite database through Room, and hands out its six DAO
 * implementations. When a connection opens, the SupportSQLiteOpenHelper calls into the
 * RoomOpenHelper delegate: createAllTables for a new file, onValidateSchema when a file's schema
 * is checked, then onOpen, which stores the connection and turns on foreign keys. The four tables
 * form two chains: gmc_rutina owns gmc_itemrutina, and gmc_treino owns gmc_itemtreino, with
 * gmc_treino loosely linked to gmc_rutina. The lazily built DAO fields are the only mutable state
 * shared between threads. clearAllTables wipes all four tables in one transaction.
 */
package cl.brabemex.gymcel.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cl.brabemex.gymcel.data.local.dao.ItemRutinaDao;
import cl.brabemex.gymcel.data.local.dao.ItemRutinaDao_Impl;
import cl.brabemex.gymcel.data.local.dao.ItemTreinoDao;
import cl.brabemex.gymcel.data.local.dao.ItemTreinoDao_Impl;
import cl.brabemex.gymcel.data.local.dao.MaestroRutinaDao;
import cl.brabemex.gymcel.data.local.dao.MaestroRutinaDao_Impl;
import cl.brabemex.gymcel.data.local.dao.MaestroTreinoDao;
import cl.brabemex.gymcel.data.local.dao.MaestroTreinoDao_Impl;
import cl.brabemex.gymcel.data.local.dao.RutinaDao;
import cl.brabemex.gymcel.data.local.dao.RutinaDao_Impl;
import cl.brabemex.gymcel.data.local.dao.TreinoDao;
import cl.brabemex.gymcel.data.local.dao.TreinoDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends GymDatabase and fills in the RoomDatabase hooks: the open helper, the invalidation
 * tracker, table clearing, converter and migration lookups, and the DAO accessors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GymDatabase_Impl extends GymDatabase {
  // Each DAO field starts null and is assigned once under synchronized(this); volatile lets the
  // unlocked first read in the accessor see a fully built instance. The same holds for the five
  // fields below.
  private volatile RutinaDao _rutinaDao;

  private volatile ItemRutinaDao _itemRutinaDao;

  private volatile TreinoDao _treinoDao;

  private volatile ItemTreinoDao _itemTreinoDao;

  private volatile MaestroRutinaDao _maestroRutinaDao;

  private volatile MaestroTreinoDao _maestroTreinoDao;

  // The two identical hash arguments passed to RoomOpenHelper are the schema's identity hash,
  // which is written into room_master_table and compared with the stored one when a file opens, so
  // they must match the value inserted in createAllTables.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 7. Any change to a table, column, index or foreign key here must come with a
    // version bump and a matching migration, or opening an existing file will fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      // Called for a file that has no tables yet; IF NOT EXISTS keeps each statement harmless if a
      // table or index already exists.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `gmc_rutina` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT, `dia` TEXT)");
        // rutina_id is NOT NULL, so every item needs a parent rutina; ON DELETE CASCADE means
        // deleting rutina 3 also deletes every item whose rutina_id is 3, but only while
        // foreign_keys is on (see onOpen).
        db.execSQL("CREATE TABLE IF NOT EXISTS `gmc_itemrutina` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rutina_id` INTEGER NOT NULL, `exercise_externalid` TEXT NOT NULL, `order_index` INTEGER NOT NULL, `sets_amount` INTEGER NOT NULL, `reps_goal` INTEGER, `reps_range_min` INTEGER, `reps_range_max` INTEGER, `variation` TEXT NOT NULL, FOREIGN KEY(`rutina_id`) REFERENCES `gmc_rutina`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign key column; its name, column and ASC order must match the Index
        // built in onValidateSchema or validation fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_gmc_itemrutina_rutina_id` ON `gmc_itemrutina` (`rutina_id`)");
        // Here rutina_id is nullable with ON DELETE SET NULL: deleting a rutina keeps its treino
        // rows and only clears their link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gmc_treino` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rutina_id` INTEGER, `timestamp` INTEGER NOT NULL, `done` INTEGER NOT NULL, `notas` TEXT, FOREIGN KEY(`rutina_id`) REFERENCES `gmc_rutina`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_gmc_treino_rutina_id` ON `gmc_treino` (`rutina_id`)");
        // Items cascade from gmc_treino, not from gmc_rutina, so after a rutina is deleted its
        // treino rows get rutina_id NULL and their gmc_itemtreino rows survive.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gmc_itemtreino` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `treino_id` INTEGER NOT NULL, `exercise_externalid` TEXT NOT NULL, `effective_reps` INTEGER NOT NULL, `effective_load` REAL NOT NULL, `load_unit` TEXT NOT NULL, `rir` INTEGER, `rest_nanos` INTEGER, FOREIGN KEY(`treino_id`) REFERENCES `gmc_treino`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_gmc_itemtreino_treino_id` ON `gmc_itemtreino` (`treino_id`)");
        // Holds a single row with a fixed id; INSERT OR REPLACE overwrites it rather than adding a
        // second row, so the stored hash is always the latest one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37b05517b405f1b55970fdbbabd7bada')");
      }

      // Drops only the four app tables and leaves room_master_table in place, then tells each
      // registered callback that a destructive migration happened.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `gmc_rutina`");
        db.execSQL("DROP TABLE IF EXISTS `gmc_itemrutina`");
        db.execSQL("DROP TABLE IF EXISTS `gmc_treino`");
        db.execSQL("DROP TABLE IF EXISTS `gmc_itemtreino`");
        // mCallbacks is read once into a local so the null check and the loop work on the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // The tables already exist by this point; this only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // None of the four tables is an FTS table; this step runs before migrations and no matching
      // restore step follows after them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration for this schema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table, reads the live one with TableInfo.read, and
      // returns a failed result at the first table that differs, with a message showing both;
      // success is returned only after all four match in turn.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsGmcRutina = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, SQL type, NOT NULL, primary key position (1 for the
        // single-column key, 0 otherwise) and default value (null means no default expected).
        _columnsGmcRutina.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcRutina.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcRutina.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcRutina.put("dia", new TableInfo.Column("dia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGmcRutina = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGmcRutina = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGmcRutina = new TableInfo("gmc_rutina", _columnsGmcRutina, _foreignKeysGmcRutina, _indicesGmcRutina);
        final TableInfo _existingGmcRutina = TableInfo.read(db, "gmc_rutina");
        // On mismatch the message names the table and its entity class, then lists the expected
        // and found schemas for debugging.
        if (!_infoGmcRutina.equals(_existingGmcRutina)) {
          return new RoomOpenHelper.ValidationResult(false, "gmc_rutina(cl.brabemex.gymcel.data.local.entities.RutinaEntity).\n"
                  + " Expected:\n" + _infoGmcRutina + "\n"
                  + " Found:\n" + _existingGmcRutina);
        }
        final HashMap<String, TableInfo.Column> _columnsGmcItemrutina = new HashMap<String, TableInfo.Column>(9);
        _columnsGmcItemrutina.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemrutina.put("rutina_id", new TableInfo.Column("rutina_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemrutina.put("exercise_externalid", new TableInfo.Column("exercise_externalid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemrutina.put("order_index", new TableInfo.Column("order_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemrutina.put("sets_amount", new TableInfo.Column("sets_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemrutina.put("reps_goal", new TableInfo.Column("reps_goal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemrutina.put("reps_range_min", new TableInfo.Column("reps_range_min", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemrutina.put("reps_range_max", new TableInfo.Column("reps_range_max", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemrutina.put("variation", new TableInfo.Column("variation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGmcItemrutina = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE, ON UPDATE, local columns and
        // referenced columns; these must mirror the CASCADE and NO ACTION in the CREATE statement
        // for gmc_itemrutina.
        _foreignKeysGmcItemrutina.add(new TableInfo.ForeignKey("gmc_rutina", "CASCADE", "NO ACTION", Arrays.asList("rutina_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGmcItemrutina = new HashSet<TableInfo.Index>(1);
        // The false flag means the index is not UNIQUE, matching the plain CREATE INDEX.
        _indicesGmcItemrutina.add(new TableInfo.Index("index_gmc_itemrutina_rutina_id", false, Arrays.asList("rutina_id"), Arrays.asList("ASC")));
        final TableInfo _infoGmcItemrutina = new TableInfo("gmc_itemrutina", _columnsGmcItemrutina, _foreignKeysGmcItemrutina, _indicesGmcItemrutina);
        final TableInfo _existingGmcItemrutina = TableInfo.read(db, "gmc_itemrutina");
        if (!_infoGmcItemrutina.equals(_existingGmcItemrutina)) {
          return new RoomOpenHelper.ValidationResult(false, "gmc_itemrutina(cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity).\n"
                  + " Expected:\n" + _infoGmcItemrutina + "\n"
                  + " Found:\n" + _existingGmcItemrutina);
        }
        final HashMap<String, TableInfo.Column> _columnsGmcTreino = new HashMap<String, TableInfo.Column>(5);
        _columnsGmcTreino.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Not NOT NULL here, matching the nullable rutina_id that SET NULL needs.
        _columnsGmcTreino.put("rutina_id", new TableInfo.Column("rutina_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcTreino.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcTreino.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcTreino.put("notas", new TableInfo.Column("notas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGmcTreino = new HashSet<TableInfo.ForeignKey>(1);
        // SET NULL here must match the CREATE statement for gmc_treino, or an existing file fails
        // validation.
        _foreignKeysGmcTreino.add(new TableInfo.ForeignKey("gmc_rutina", "SET NULL", "NO ACTION", Arrays.asList("rutina_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGmcTreino = new HashSet<TableInfo.Index>(1);
        _indicesGmcTreino.add(new TableInfo.Index("index_gmc_treino_rutina_id", false, Arrays.asList("rutina_id"), Arrays.asList("ASC")));
        final TableInfo _infoGmcTreino = new TableInfo("gmc_treino", _columnsGmcTreino, _foreignKeysGmcTreino, _indicesGmcTreino);
        final TableInfo _existingGmcTreino = TableInfo.read(db, "gmc_treino");
        if (!_infoGmcTreino.equals(_existingGmcTreino)) {
          return new RoomOpenHelper.ValidationResult(false, "gmc_treino(cl.brabemex.gymcel.data.local.entities.TreinoEntity).\n"
                  + " Expected:\n" + _infoGmcTreino + "\n"
                  + " Found:\n" + _existingGmcTreino);
        }
        final HashMap<String, TableInfo.Column> _columnsGmcItemtreino = new HashMap<String, TableInfo.Column>(8);
        _columnsGmcItemtreino.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemtreino.put("treino_id", new TableInfo.Column("treino_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemtreino.put("exercise_externalid", new TableInfo.Column("exercise_externalid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemtreino.put("effective_reps", new TableInfo.Column("effective_reps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // effective_load is the only REAL column; its type here and in the CREATE statement must
        // agree.
        _columnsGmcItemtreino.put("effective_load", new TableInfo.Column("effective_load", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemtreino.put("load_unit", new TableInfo.Column("load_unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemtreino.put("rir", new TableInfo.Column("rir", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGmcItemtreino.put("rest_nanos", new TableInfo.Column("rest_nanos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGmcItemtreino = new HashSet<TableInfo.ForeignKey>(1);
        // Cascade from gmc_treino, matching the CREATE statement for gmc_itemtreino.
        _foreignKeysGmcItemtreino.add(new TableInfo.ForeignKey("gmc_treino", "CASCADE", "NO ACTION", Arrays.asList("treino_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGmcItemtreino = new HashSet<TableInfo.Index>(1);
        _indicesGmcItemtreino.add(new TableInfo.Index("index_gmc_itemtreino_treino_id", false, Arrays.asList("treino_id"), Arrays.asList("ASC")));
        final TableInfo _infoGmcItemtreino = new TableInfo("gmc_itemtreino", _columnsGmcItemtreino, _foreignKeysGmcItemtreino, _indicesGmcItemtreino);
        final TableInfo _existingGmcItemtreino = TableInfo.read(db, "gmc_itemtreino");
        if (!_infoGmcItemtreino.equals(_existingGmcItemtreino)) {
          return new RoomOpenHelper.ValidationResult(false, "gmc_itemtreino(cl.brabemex.gymcel.data.local.entities.ItemTreinoEntity).\n"
                  + " Expected:\n" + _infoGmcItemtreino + "\n"
                  + " Found:\n" + _existingGmcItemtreino);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "37b05517b405f1b55970fdbbabd7bada", "37b05517b405f1b55970fdbbabd7bada");
    // config.name selects the database file the helper opens, and the callback built above handles
    // its create, open and migrate events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the SQLite implementation behind the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes observers can watch; a new table must be added here or
  // observers of it are never notified. The maps are empty because there are no FTS shadow tables
  // or views.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "gmc_rutina","gmc_itemrutina","gmc_treino","gmc_itemtreino");
  }

  // Blocks on disk work, so assertNotMainThread rejects calls from the main thread first.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks until commit, so the deletes can run in any order without a
      // child row tripping a check mid-transaction; cascades still fire as each parent is deleted.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `gmc_rutina`");
      _db.execSQL("DELETE FROM `gmc_itemrutina`");
      _db.execSQL("DELETE FROM `gmc_treino`");
      _db.execSQL("DELETE FROM `gmc_itemtreino`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the deletes threw and were rolled back. A full WAL checkpoint writes the log
      // back into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation needs, so the
  // required converters can be checked against those supplied to the database.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RutinaDao.class, RutinaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemRutinaDao.class, ItemRutinaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TreinoDao.class, TreinoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemTreinoDao.class, ItemTreinoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MaestroRutinaDao.class, MaestroRutinaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MaestroTreinoDao.class, MaestroTreinoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty: the schema declares no auto-migration specs.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Empty: no auto-migrations exist, so upgrades to version 7 depend on migrations supplied
  // through the configuration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked check returns the cached DAO without locking, and
  // the second check inside synchronized(this) stops two threads that both saw null from each
  // building one. The five accessors below follow the same pattern.
  @Override
  public RutinaDao rutinaDao() {
    if (_rutinaDao != null) {
      return _rutinaDao;
    } else {
      synchronized(this) {
        if(_rutinaDao == null) {
          // The DAO is built with this database, so every DAO shares the same open helper and
          // invalidation tracker.
          _rutinaDao = new RutinaDao_Impl(this);
        }
        return _rutinaDao;
      }
    }
  }

  @Override
  public ItemRutinaDao itemRutinaDao() {
    if (_itemRutinaDao != null) {
      return _itemRutinaDao;
    } else {
      synchronized(this) {
        if(_itemRutinaDao == null) {
          _itemRutinaDao = new ItemRutinaDao_Impl(this);
        }
        return _itemRutinaDao;
      }
    }
  }

  @Override
  public TreinoDao treinoDao() {
    if (_treinoDao != null) {
      return _treinoDao;
    } else {
      synchronized(this) {
        if(_treinoDao == null) {
          _treinoDao = new TreinoDao_Impl(this);
        }
        return _treinoDao;
      }
    }
  }

  // Same double-checked pattern, guarded by the same lock on this.
  @Override
  public ItemTreinoDao itemTreinoDao() {
    if (_itemTreinoDao != null) {
      return _itemTreinoDao;
    } else {
      synchronized(this) {
        if(_itemTreinoDao == null) {
          _itemTreinoDao = new ItemTreinoDao_Impl(this);
        }
        return _itemTreinoDao;
      }
    }
  }

  @Override
  public MaestroRutinaDao maestroRutinaDao() {
    if (_maestroRutinaDao != null) {
      return _maestroRutinaDao;
    } else {
      synchronized(this) {
        if(_maestroRutinaDao == null) {
          _maestroRutinaDao = new MaestroRutinaDao_Impl(this);
        }
        return _maestroRutinaDao;
      }
    }
  }

  // Last of the six lazily built DAOs; like the others, at most one instance is created per
  // database object.
  @Override
  public MaestroTreinoDao maestroTreinoDao() {
    if (_maestroTreinoDao != null) {
      return _maestroTreinoDao;
    } else {
      synchronized(this) {
        if(_maestroTreinoDao == null) {
          _maestroTreinoDao = new MaestroTreinoDao_Impl(this);
        }
        return _maestroTreinoDao;
      }
    }
  }
}
