/*
 * Keeps a String, a TrainingRequirementsDao_Impl and a switch code. Its invoke casts the argument
 * to z1.a_2 and passes text, the DAO and that value to TrainingRequirementsDao_Impl.f for code 0,
 * or to g for any other code.
 */
package com.rensabex.roomdb.dao;

public final class TrainingRequirementsStringFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    public final String text;
    public final TrainingRequirementsDao_Impl trainingRequirementsDao;

    /**
     * Here the String precedes the DAO, the reverse of most wrappers in this package, and the
     * calls in invoke keep that same order.
     */
    public TrainingRequirementsStringFunction(String text, TrainingRequirementsDao_Impl trainingRequirementsDao, int switchId) {
        this.switchId = switchId;
        this.text = text;
        this.trainingRequirementsDao = trainingRequirementsDao;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        switch (this.switchId) {
            case 0:
                return TrainingRequirementsDao_Impl.f(this.text, this.trainingRequirementsDao, (z1.a_2) database);
            // Any non-zero code, such as 1 or -1, runs g.
            default:
                return TrainingRequirementsDao_Impl.g(this.text, this.trainingRequirementsDao, (z1.a_2) database);
        }
    }
}
