/*
 * Maps an integer index to one DAO factory on AppDatabase_Impl, so one ValueProvider class can
 * stand for any of the thirteen DAOs created there. Each call to invoke calls the matching factory
 * with the stored database, and the supplier keeps no result of its own.
 */
package com.rensabex.roomdb;

import provider.ValueProvider;

/**
 * Lazily creates one of the database's DAOs, chosen by index.
 */
public final class AppDatabaseSupplier implements ValueProvider {
    /**
     * Fixed at construction. Values 0 to 11 each pick a specific DAO, and any other value falls to
     * the default branch.
     */
    public final int index;
    public final AppDatabase_Impl database;

    public AppDatabaseSupplier(AppDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }


    /**
     * The return type is Object, so callers must cast it to the DAO interface that matches the
     * index they passed. For example, index 4 gives the result of createStepTypeDao.
     */
    @Override
    public final Object invoke() {
        switch (index){
            case 0:{
                return AppDatabase_Impl.createMyDetailsDao(database);
            }
            case 1:{
                return AppDatabase_Impl.createBadgesDao(database);
            }
            case 2:{
                return AppDatabase_Impl.createMyAchievementsDao(database);
            }
            case 3:{
                return AppDatabase_Impl.createNotificationDao(database);
            }
            case 4:{
                return AppDatabase_Impl.createStepTypeDao(database);
            }
            case 5:{
                return AppDatabase_Impl.createSchemaSettingsDao(database);
            }
            case 6:{
                return AppDatabase_Impl.createNotificationCountDao(database);
            }
            case 7:{
                return AppDatabase_Impl.createAllCoursesDao(database);
            }
            case 8:{
                return AppDatabase_Impl.createRatingDao(database);
            }
            case 9:{
                return AppDatabase_Impl.createPathwayStepsDao(database);
            }
            case 10:{
                return AppDatabase_Impl.createTrainingRequirementsDao(database);
            }
            case 11:{
                return AppDatabase_Impl.createTrainingLevelsMastersDao(database);
            }
            // Catch-all branch: index 12, or any out-of-range value such as -1 or 99, returns the
            // Groups DAO instead of throwing.
            default:{
                return AppDatabase_Impl.createGroupsDao(database);
            }
        }
    }
}
