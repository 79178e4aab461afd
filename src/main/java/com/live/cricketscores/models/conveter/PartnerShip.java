package com.live.cricketscores.models.conveter;

import annotations.ExposedField;
import annotations.FieldAlias;

/**
 * Shown as "runs (balls)", e.g. "45 (38)".
 */
class PartnerShip {

    @FieldAlias("balls")
    @ExposedField
    public int balls;
    @FieldAlias("runs")
    @ExposedField
    public int runs;
}
