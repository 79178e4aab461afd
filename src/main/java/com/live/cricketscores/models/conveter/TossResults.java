package com.live.cricketscores.models.conveter;

import annotations.ExposedField;
import annotations.FieldAlias;

/**
 * Shown lower-cased as "<winner> opt to <decision>".
 */
class TossResults {

    @FieldAlias("tossWinnerName")
    @ExposedField
    public String tossWinnerName;
    @FieldAlias("decision")
    @ExposedField
    public String decision;
}
