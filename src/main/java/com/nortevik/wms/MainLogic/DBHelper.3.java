package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.util.ArrayList;
import java.util.Locale;

public class DBHelper extends SQLiteOpenHelper
{

 private static DBHelper sInstance; //Instancia privada estatica

 private static SQLiteDatabase DBObject; //objeto de BD


 /**
  * Each block runs when the stored version is below its number, so an upgrade from an older
  * install runs every later block in ascending order. An upgrade from version 40, for example,
  * runs blocks 41, 44, 48 and 49. New steps go in a new block at the end, guarded by the new
  * version.
  */
 @Override
 public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
 {

	 System.out.println("OLD VERSION   " + oldVersion);

	 // Added columns carry defaults, so rows that already exist read back as '' or 0 instead of
	 // NULL.
	 if(oldVersion < 2)
	 {
		 db.execSQL("ALTER TABLE cItem ADD COLUMN categoryPath TEXT DEFAULT \'\'");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN qtyAsign REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN totalAsign REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN quantity REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN quantityUnits REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN cWarehouseLocationIdTo INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN quantityTo REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN quantityUnitsTo REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN binLocation TEXT DEFAULT \'\'");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN activeWarehouseLocationId INTEGER DEFAULT 0");

		 db.execSQL("ALTER TABLE cItem ADD COLUMN cWarehouseId INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN cWarehouseName TEXT DEFAULT \'\'");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN isOnWarehouse INTEGER DEFAULT 0");

		 // cFiles is created here, so block 41 expects this table to exist already.
		 db.execSQL("CREATE TABLE IF NOT EXISTS cFiles(cItemFileXrefId INTEGER PRIMARY KEY, " +
				 "cfileId INTEGER, " +
				 "cItemId INTEGER, " +
				 "nameFile TEXT, " +
				 "title TEXT, " +
				 "cNoteId INTEGER, " +
				 "cUserId INTEGER, " +
				 "refNumber TEXT, " +
				 "active INTEGER, " +
				 "IsPrimary INTEGER, " +
				 "urlImage TEXT DEFAULT '')");

	 }

	 if(oldVersion < 6)
	 {
		 db.execSQL("CREATE TABLE IF NOT EXISTS cUserSecurity(cAppAreaId INTEGER PRIMARY KEY, " +
				 "name TEXT, " +
				 "access TEXT)");
	 }

	 if(oldVersion < 9)
	 {
		 db.execSQL("CREATE TABLE IF NOT EXISTS cReceiveDetail " +
				 "(receiveItemXrefId INTEGER PRIMARY KEY " +
				 "AUTOINCREMENT UNIQUE, " +
				 "cPOItemXrefId INTEGER, " +
				 "cPoId INTEGER, " +
				 "cItemId INTEGER, " +
				 "cItemGroupId INTEGER, " +
				 "itemGroup TEXT, " +
				 "vendorCode TEXT, " +
				 "itemCode TEXT, " +
				 "itemName TEXT, " +
				 "itemLineNumber INTEGER, " +
				 "packSize INTEGER, " +
				 "unitTypeCode TEXT, " +
				 "unitPrice REAL, " +
				 "quantity REAL, " +
				 "quantityReceived REAL, " +
				 "unitWeight REAL, " +
				 "cWarehouseLocationId INTEGER, " +
				 "itemIndex INTEGER, " +
				 "physicalHeaderId INTEGER, " +
				 "upcCodes TEXT, " +
				 "image TEXT, noteItem TEXT, isAddInZero INTEGER DEFAULT 0, " +
				 "detailRandomWeight TEXT DEFAULT '', " +
				 "totalWeight REAL DEFAULT 0.0, " +
				 "reasonDiff TEXT DEFAULT '')");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cVendorRow " +
				 "(vendorHeaderXrefId INTEGER PRIMARY KEY " +
				 "AUTOINCREMENT UNIQUE, " +
				 "cAccountId INTEGER, " +
				 "accountNumber TEXT, " +
				 "company TEXT, " +
				 "contact TEXT, " +
				 "phone TEXT, " +
				 "addressLine TEXT, " +
				 "city TEXT," +
				 "stateCode TEXT, " +
				 "zipCode TEXT, " +
				 "lastPoDate TEXT, " +
				 "email TEXT)");
	 }

	 if(oldVersion < 10)
	 {
		 db.execSQL("ALTER TABLE cWarehouseLocation ADD COLUMN displayName TEXT DEFAULT \'\'");
		 db.execSQL("ALTER TABLE cWarehouseLocation ADD COLUMN cWarehouseName TEXT DEFAULT \'\'");
		 db.execSQL("ALTER TABLE cWarehouseLocation ADD COLUMN stagingTypeName TEXT DEFAULT \'\'");
	 }

	 if(oldVersion < 14)
	 {
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN notes TEXT DEFAULT ''");
	 }

	 if(oldVersion < 16)
	 {
		 db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN noteItem TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN image TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN isAddInZero INTEGER DEFAULT 0");
	 }

	 if(oldVersion < 24)
	 {
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN cItemId INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN itemCode TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN upcCode TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN itemName TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN location TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN unitsInStock REAL DEFAULT 0.0");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN cOrderItemStatusId INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cPickOrderRetain ADD COLUMN ItemTypeCode TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN ItemType TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN ItemTypeCode TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN ItemStorage TEXT DEFAULT ''");
	 }

	 if(oldVersion < 26)
	 {
		 db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN detailRandomWeight TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN totalWeight REAL DEFAULT 0.0");
	 }

	 if(oldVersion < 28)
	 {
		 db.execSQL("ALTER TABLE cPhysicalHeader ADD COLUMN manualInventoryHeadId INTEGER DEFAULT 0");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cTempPic " +
				 "(cPicId INTEGER PRIMARY KEY " +
				 "AUTOINCREMENT, " +
				 "transactionId INTEGER, " +
				 "cTypeId INTEGER, " +
				 "cFileName TEXT, " +
				 "syncFlag INTEGER)");
	 }

	 if(oldVersion < 33)
	 {
		 db.execSQL("ALTER TABLE cPhysicalHeader ADD COLUMN palletCode TEXT DEFAULT ''");
	 }

	 if(oldVersion < 38)
	 {
		 db.execSQL("ALTER TABLE cReceiveDetail ADD COLUMN reasonDiff TEXT DEFAULT ''");
	 }
	 if(oldVersion < 41)
	 {
		 // SQLite table names ignore case, so cWareHouseLocation here is the same table that block
		 // 10 altered as cWarehouseLocation.
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN locationCode TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN warehouseLocationType TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN isForSale INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN isPickable INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN isReceivable INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN TransferFrom INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN TransferTo INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN MinQty REAL DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN MaxQty REAL DEFAULT 0");
		 db.execSQL("ALTER TABLE cWareHouseLocation ADD COLUMN sortId INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cFiles ADD COLUMN cItemFileXrefId INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cFiles ADD COLUMN IsPrimary INTEGER DEFAULT 0");
		 db.execSQL("ALTER TABLE cFiles ADD COLUMN urlImage TEXT DEFAULT ''");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cItemUM (cItemUMId INTEGER UNIQUE PRIMARY KEY, " +
				 "cUnitTypeId INTEGER, " +
				 "UnitCode VARCHAR(60), " +
				 "UnitType VARCHAR(60), " +
				 "Ratio REAL, " +
				 "Active TINYINT" +
				 ")");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cItemUMXref (cItemUMXrefId INTEGER UNIQUE PRIMARY KEY, " +
				 "cItemUMId INTEGER, " +
				 "cItemId INTEGER, " +
				 "UPCCode VARCHAR(60), " +
				 "ListPrice REAL, " +
				 "MSRP REAL, " +
				 "MinPrice REAL, " +
				 "GrossWeight REAL, " +
				 "Active TINYINT" +
				 ")");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cVendor (cAccountId INTEGER UNIQUE PRIMARY KEY, " +
				 "company VARCHAR(60)" +
				 ")");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cItemVendor (cItemVendorId INTEGER UNIQUE PRIMARY KEY, " +
				 "cItemId INTEGER, " +
				 "cAccountId INTEGER, " +
				 "vendorCode VARCHAR(60), " +
				 "costPrice REAL, " +
				 "minOrderAmt REAL, " +
				 "active TINYINT" +
				 ")");
	 }

	 if(oldVersion < 44)
	 {
		 // This column has no DEFAULT, so rows that already exist get NULL in it, not 0.
		 db.execSQL("ALTER TABLE cItemUpc ADD COLUMN cUnitTypeId INTEGER");
		 db.execSQL("ALTER TABLE cTempPic ADD COLUMN cItemId INTEGER DEFAULT 0");

		 //nuevas columnas de customfields como texto
		 db.execSQL("ALTER TABLE cItem ADD COLUMN customField1 TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN customField2 TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN customField3 TEXT DEFAULT ''");
		 db.execSQL("ALTER TABLE cItem ADD COLUMN customField4 TEXT DEFAULT ''");

		 db.execSQL("ALTER TABLE cItem ADD COLUMN keepInventory TINYINT DEFAULT 0");
	 }

	 if(oldVersion < 48)
	 {
		 db.execSQL("ALTER TABLE cPhysicalDetail ADD COLUMN cManualInventoryItemXrefId INTEGER DEFAULT 0");

		 db.execSQL("CREATE TABLE IF NOT EXISTS ldDeliveryItemStatus (cDeliveryItemStatusId INTEGER UNIQUE PRIMARY KEY, " +
				 "DeliveryItemStatus VARCHAR(60)" +
				 ")");

		 db.execSQL("CREATE TABLE IF NOT EXISTS cManualInventoryStatus (cManualInventoryStatusId INTEGER UNIQUE PRIMARY KEY, " +
				 "cManualInventoryStatus VARCHAR(60)" +
				 ")");
	 }

	 if(oldVersion < 49)
	 {
		 db.execSQL("ALTER TABLE cItem ADD COLUMN cUnitTypeId INTEGER DEFAULT 0");
	 }

 }

 /**
  * Insert data configurations
  */
 public void insertConfigObjects(ArrayList<Struct_Config> data)
 {
	 insertOrUpdateConfig(data);
 }

 /**
  * Only the static helper reference is cleared, so the next lookup builds a new helper. DBObject
  * keeps its current value.
  */
 public  void setNewInstance()
 {
	sInstance = null;
 }

 /**
  * Each config call opens a nested transaction inside this one. Android commits the nested writes
  * only when this outer transaction ends.
  */
 public void insertOrUpdateConfig(ArrayList<Struct_Config> configs)
 {
	 DBObject.beginTransactionNonExclusive();

	 for(int j = 0; j < configs.size(); j++)
	 {
		 // A config that throws is printed and skipped, and the remaining configs are still
		 // written.
		 try
		 {
			 insertOrUpdateSpecificConfig(configs.get(j));//Inserta una configuracion específica
		 }
		 catch (Exception e)
		 {
			 System.out.println("ERROR INSERT CONFIG  " + e);
		 }
	 }

	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }
 /*
 ********************TEMP FILE*********************************************
  */
 /**
  * Inserta o actualiza la referencia de un archivo temporal
  */
 public void insertOrReplaceFileRef(Struct_FileTemp sFile)
 {
	 DBObject.beginTransaction();

	 try
	 {
		 ContentValues values = new ContentValues();

		 values.put("transactionId", sFile.transactionId);

		 values.put("cTypeId", sFile.cTypeId);
		 values.put("cFileName", sFile.cFileName);
		 // SQLite column names ignore case, so this fills the syncFlag column.
		 values.put("syncflag", sFile.syncFlag);
		 values.put("cItemId", sFile.itemId);

		 // A cPicId of 0 marks a reference that is not stored yet. The id returned by insert is
		 // written back into sFile, so the next call with the same object updates that row.
		 if(sFile.cPicId == 0)
		 {
			 sFile.cPicId = (int)DBObject.insert("cTempPic", null, values);
		 }
		 else
		 {
			 DBObject.update("cTempPic", values, "cPicId = ?",  new String[] { String.valueOf(sFile.cPicId)});
		 }

	 }
	 catch (Exception e)
	 {
		 System.out.println("ERROR UPDATING FILE  " + e);
	 }

	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }

 public void updateFileReference(int transactionId, int typeReference, String nameFile, int sync_flag)
 {

 	// The integers are formatted into the SQL text, and only the file name is passed as a bound
 	// argument.
 	String updateQuery = String.format(Locale.getDefault(),
			"UPDATE cTempPic SET " +
					"cTypeId = %d, " +
					"syncFlag = %d " +
					"WHERE " +
					"transactionId = %d AND cFileName = ?", typeReference, sync_flag, transactionId);

	DBObject.beginTransaction();

	// String.valueOf turns a null name into the text "null", so rows whose cFileName is NULL never
	// match.
	DBObject.execSQL(updateQuery, new Object[] { String.valueOf(nameFile) });

	DBObject.setTransactionSuccessful();
	DBObject.endTransaction();
 }


 public void deleteFileRefForId(String name, int type)
 {

	 String deleteFile = String.format(Locale.getDefault(),"DELETE FROM cTempPic WHERE cFileName = ? and cTypeId = %d", type);

	 DBObject.beginTransaction();

	 // String.valueOf turns a null name into the text "null", so rows whose cFileName is NULL
	 // never match.
	 DBObject.execSQL(deleteFile, new Object[] { String.valueOf(name) });

	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }


 /**
  * Retorna las referencias de archivos temporales de una transaccion y tipo;
  * si sFiles es falso solo las que tienen syncFlag = -1
  */
 public ArrayList<Struct_FileTemp> getFilesReferenceForTrxId(int transactionId, int cTypeId, boolean sFiles)
 {
	 // An empty list is returned, never null, when nothing matches or the read fails.
	 ArrayList<Struct_FileTemp> files = new ArrayList<>();

	 String selectQuery;

	 // With sFiles true, every reference of the transaction and type is returned. With false, only
	 // rows whose syncFlag is -1 are returned.
	 if(sFiles)
	 {
		 selectQuery = String.format(Locale.getDefault(), "SELECT cPicId, " +
				 "transactionId, " +
				 "cTypeId, " +
				 "cFileName, " +
				 "syncFlag, " +
				 "cItemId FROM cTempPic WHERE transactionId = %d AND cTypeId = %d", transactionId, cTypeId);
	 }
	 else
	 {
		 selectQuery = String.format(Locale.getDefault(), "SELECT cPicId, " +
				 "transactionId, " +
				 "cTypeId, " +
				 "cFileName, " +
				 "syncFlag, " +
				 "cItemId FROM cTempPic WHERE transactionId = %d AND cTypeId = %d AND syncFlag = -1", transactionId, cTypeId);
	 }

	 Cursor cursor = DBObject.rawQuery(selectQuery, null);

	 try
	 {
		 if(cursor.moveToFirst())
		 {
			 do
			 {
				 Struct_FileTemp fileTemp = new Struct_FileTemp();
				 fileTemp.cPicId = cursor.getInt(0);
				 fileTemp.transactionId = cursor.getInt(1);
				 fileTemp.cTypeId = cursor.getInt(2);
				 fileTemp.cFileName = cursor.getString(3);
				 fileTemp.syncFlag = cursor.getInt(4);
				 fileTemp.itemId = cursor.getInt(5);

				 files.add(fileTemp);

			 } while (cursor.moveToNext());
		 }
	 }
	 catch (Exception e)
	 {
		 Log.d("ContentValues", "Error while trying to get posts from database");
	 }
	 finally
	 {
		 if (cursor != null && !cursor.isClosed()) cursor.close();
	 }
	 return files;
 }

 /**
  * Borra una referencia de un archivo temporal
  * @param idTemp id de la referencia en cTempPic
  */
 public void deleteTempPicById(int idTemp)
 {
	 String deleteQuery = String.format(Locale.getDefault(), "DELETE FROM cTempPic WHERE cPicId = %d", idTemp);
	 DBObject.beginTransaction();
	 DBObject.execSQL(deleteQuery);
	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }

 /**
  * borrar el archivo en la tabla de cfiles segun el nombre del archivo y el item
  */
 public void deleteFileByNameFile(String nameFile,int cItemId)
 {
 	String deleteQuery = String.format(Locale.getDefault(),"DELETE FROM cFiles WHERE nameFile = ? AND cItemId = %d", cItemId);
	 DBObject.beginTransaction();
	 DBObject.execSQL(deleteQuery, new Object[] { String.valueOf(nameFile) });
	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }

 /**
  * Sets the item's imageName to the given file, which marks that file as the item's photo.
  */
 public void makeDefaultPhotoItem(String nameFile, int itemId)
 {
 	String updateQuery = String.format(Locale.getDefault(),"UPDATE cItem SET imageName = ? WHERE cItemId = %d", itemId);
	 DBObject.beginTransaction();
	 DBObject.execSQL(updateQuery, new Object[] { String.valueOf(nameFile) });
	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }

 /**
  * Obtiene el siguiente id local (negativo) para cFiles: el minimo negativo menos uno, o -1
  */
 public int getNextIdcFile()
 {
	 int nextColumn = -1;

	 String queryNextColumn = "SELECT MIN(cfileId) FROM cFiles";

	 Cursor cursor = DBObject.rawQuery(queryNextColumn, null);

	 try
	 {
		 if(cursor.moveToFirst())
		 {
			 do
			 {
				 long columnId = cursor.getLong(0);

				 int currentValue = (int)columnId;

				 if(currentValue < 0)
				 {
					 nextColumn = currentValue - 1;
				 }

			 } while (cursor.moveToNext());
		 }

	 }
	 catch (Exception e)
	 {
		 Log.d("ContentValues", "Error while trying to id from database");
	 }
	 finally
	 {
		 if (cursor != null && !cursor.isClosed()) cursor.close();
	 }

	 return nextColumn;
 }

 /**
  * The id is taken before the transaction opens and is returned to the caller as the new cfileId.
  * Title is set to the file name, cNoteId to 0, refNumber to empty, and active to 1.
  */
 public int insertFile(int cItemId, String nameFile, int cUserId)
 {
	 int MaxId = getNextIdcFile();

	 DBObject.beginTransactionNonExclusive();

	 // OR REPLACE overwrites any row that collides with cFiles' unique constraints instead of
	 // failing.
	 SQLiteStatement stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cFiles(" +
			 "cfileId, " +
			 "cItemId, " +
			 "nameFile, " +
			 "title, " +
			 "cNoteId, " +
			 "cUserId, " +
			 "refNumber, " +
			 "active) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

	 try
	 {
		 stmt.bindLong(1, MaxId);
		 stmt.bindLong(2, cItemId);
		 stmt.bindString(3, nameFile);
		 stmt.bindString(4, nameFile);
		 stmt.bindLong(5, 0);
		 stmt.bindLong(6, cUserId);
		 stmt.bindString(7, "");
		 stmt.bindLong(8, 1);

		 stmt.execute();
		 stmt.clearBindings();

	 }
	 catch (Exception e)
	 {
		 System.out.println("ERROR INSERT FILES   "  + e);
	 }

	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();

	 return MaxId;

 }

 /**
  * Whether an existing row is replaced or a second row is added depends on cConfig's unique
  * constraints. syncflag is always written as 1.
  */
 public void insertOrUpdateSpecificConfig(Struct_Config config)
 {
	 DBObject.beginTransactionNonExclusive();
	 SQLiteStatement stmt;
	 stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cConfig(name, parameter, syncflag) VALUES (?,?,?)");
	 try
	 {

		 // bindString throws on a null name or value. The catch only prints it, so nothing is
		 // written for that config.
		 stmt.bindString(1, config.getName());
		 stmt.bindString(2, config.getValue());
		 stmt.bindLong(3, 1L);

		 stmt.execute();
		 stmt.clearBindings();

	 }
	 catch (Exception e)
	 {
		 System.out.println("ERROR INSERT CONFIG  "  + e);
	 }

	 DBObject.setTransactionSuccessful();
	 DBObject.endTransaction();
 }

 public Struct_Config getSpecificConfig(String nameConfig)
 {
 	Struct_Config sConfig = null;

	 String selectQuery = "SELECT name, " +
			 "parameter, " +
			 "syncFlag " +
			 "FROM " +
			 "cConfig " +
			 "WHERE name = ?";

	 Cursor cursor = DBObject.rawQuery(selectQuery, new String[] { String.valueOf(nameConfig) });

	 try
	 {
		 // The query may match several rows. Each one overwrites sConfig, so the last row read
		 // wins. If no row matches, null is returned.
		 if(cursor.moveToFirst())
		 {
			 do
			 {
				 sConfig = new Struct_Config();
				 sConfig.name = cursor.getString(0);
				 sConfig.parameter = cursor.getString(1);
				 sConfig.syncFlag = cursor.getInt(2);

			 } while (cursor.moveToNext());
		 }

	 }
	 catch (Exception e)
	 {
		 Log.d("ContentValues", "Error while trying to get posts from database");
	 }
	 finally
	 {
		 if (cursor != null && !cursor.isClosed()) cursor.close();
	 }

 	return sConfig;
 }

}
