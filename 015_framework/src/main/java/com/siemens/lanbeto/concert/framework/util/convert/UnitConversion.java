package com.siemens.lanbeto.concert.framework.util.convert;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory fuer die Zuweisung der Einheiten zwischen Modell und Sichtweise.
 *
 */
public class UnitConversion
{

    private static final Logger LOG = LoggerFactory.getLogger(UnitConversion.class);

    /**
     * Hashtable welche die Locale auf zuständige Maps mit Typ und Konvertierungs
     * Routinen abbildet.
     */
    private static final Map<Locale, Map<UnitType, UnitConversionIF>> localeTypeMap;

    /**
     * Hashtable welche die Standard Konvertierungen enthält.
     */
    private static final Map<UnitType, UnitConversionIF> stdConversion;

    /**
     * Konvertierungsroutine welche nur "identisch" zurückliefert.
     */
    private static final UnitConversionIF nullConversion;



    /**
     * Must run before the next static block, which fills these maps; Java executes static blocks
     * in textual order, so swapping them throws NullPointerException.
     */
    static
    {
        localeTypeMap = new HashMap<>();
        stdConversion = new HashMap<>();
        nullConversion = new Default();
    }

    static
    {

        // Ergänzung des Mappings um die "US" Sichtweise.
        final Map<UnitType, UnitConversionIF> usMap = new HashMap<>();
        // Only Locale.US gets its own table; every other locale, including plain "en", falls back
        // to stdConversion.
        usMap.put(UnitType.mm, new Mm2Inch());
        usMap.put(UnitType.cm, new Cm2Inch());
        usMap.put(UnitType.m, new M2Ft());
        usMap.put(UnitType.km, new Km2Mile());
        usMap.put(UnitType.kmh, new Kmh2Mph());
        usMap.put(UnitType.K, new K2F());
        usMap.put(UnitType.C, new C2F());
        usMap.put(UnitType.hPa, new HPa2Psi());
        usMap.put(UnitType.secpm, new Secpm2SecpFt());
        usMap.put(UnitType.mpsec, new Ms2Mph());
        // 2,000,000 model units show as 2.2, returned as 2.
        usMap.put(UnitType.kg, new ScaleByFactor(907186.0)); // Gramm pro Short Ton (2000 Pound)
        // Whole feet only: 200 cm gives 6.
        usMap.put(UnitType.cmft, new ScaleByFactorInteger(30.48));
        // Paired with cmft for the inches part: 200 cm gives 6 here too, so it reads as 6 ft 6 in.
        usMap.put(UnitType.cmin, new Cm2InchModulo());


        localeTypeMap.put(Locale.US, usMap);

        // Konvertierungen(en) (d.h. von Modell=en zu Sichtweise=en)
        stdConversion.put(UnitType.K, new K2C());
        // 2,000,000 model units show as 2.
        stdConversion.put(UnitType.kg, new ScaleByFactor(1000 * 1000));
        stdConversion.put(UnitType.cmft, new ScaleByFactorInteger(100));
        // Paired with cmft: 250 gives 2 there and 50 here.
        stdConversion.put(UnitType.cmin, new ScaleByFactorModulo(100));
    }

    /**
     * Privater Konstruktor, die Klasse bietet nur statische Methoden.
     */
    private UnitConversion()
    {
    }

    /**
     * Startet eine Konvertierung von Modell zu Sichtweise.
     *
     * @param language Sprache der Sichtweise.
     * @param country Landesspezifische, optionale Angabe.
     * @param value zu konvertierender Wert.
     * @param type Bezeichnung des Typs für die Konvertierungsroutine.
     * @return Wert in Sichtweisen Einheiten.
     */
    public static int modelToView(final String language,
            final String country,
            final int value,
            final UnitType type)
    {
        // The lookup happens on every call, so a changed default locale takes effect immediately.
        UnitConversionIF conv = selectConversionClass(language, country, type);
        return conv.modelToView(value);
    }

    public static double modelToView(final String language,
            final String country,
            final double value,
            final UnitType type)
    {
        UnitConversionIF conv = selectConversionClass(language, country, type);
        return conv.modelToView(value);
    }

    /**
     * Startet eine Konvertierung von Sichtweise zu Modell.
     *
     * @param language Sprache der Sichtweise.
     * @param country Landesspezifische, optionale Angabe.
     * @param value zu konvertierender Wert.
     * @param type Bezeichnung des Typs für die Konvertierungsroutine.
     * @return Wert in Modelleinheit.
     */
    public static int viewToModel(final String language,
            final String country,
            final int value,
            final UnitType type)
    {
        UnitConversionIF conv = selectConversionClass(language, country, type);
        return conv.viewToModel(value);
    }

    public static double viewToModel(final String language,
            final String country,
            final double value,
            final UnitType type)
    {
        UnitConversionIF conv = selectConversionClass(language, country, type);
        return conv.viewToModel(value);
    }

    /**
     * Liefere eine Instanz für die benötigte Konvertierung.
     * @param language Sprache der Sichtweise.
     * @param country Landesspezifische auch optionale Angabe.
     * @param type Bezeichnung des Typs für die Konvertierungsroutine.
     * @return benutzbare Instanz.
     */
    public static UnitConversionIF getInstance(final String language,
            final String country,
            final UnitType type)
    {
        return selectConversionClass(language, country, type);
    }

    /**
     * Liefere eine Instanz für den String, der den Typ auswählt.
     * Es wird die Konvertierung für die Default-Locale geliefert.
     * @param type Bezeichnung für Konvertierungsroutine.
     * @return konfigurierte Routine.
     */
    public static UnitConversionIF getInstance(final String type)
    {
        // Ermittle die Klasse
        if (type != null)
        {
            try
            {
                UnitType unitType = UnitType.fromString(type);
                // Null language and country select the JVM default locale.
                return selectConversionClass(null, null, unitType);
            }
            catch (Exception ex)
            {
                // Unknown strings make UnitType.fromString throw IllegalArgumentException; the
                // caller gets the identity conversion instead of an exception.
                LOG.warn("unknown conversion type: " + type);
            }
        }
        // A null type also ends here.
        return nullConversion;
    }

    /**
     * Null conversion instance.
     *
     * @return UnitConversionIF instance.
     */
    public static UnitConversionIF getInstance()
    {
        return nullConversion;
    }

    public static String[] getUnitTypes()
    {
        return UnitType.getAllTypeStrings();
    }

    /**
     * Finde die passende Klasse für die Konvertierung.
     *
     * @param language Sprache für Verwendung.
     * @param country Spezifisches 'Land' für Verwendung.
     * @param type Bezeichnung des Typs für die Konvertierungsroutine.
     * @return Richtige Konvertierungsklasse.
     */
    private static UnitConversionIF selectConversionClass(final String language,
            final String country,
            final UnitType type)
    {

        Locale loc;

        // A country without a language is ignored; only a null language selects the default
        // locale.
        if (language != null)
        {
            if (country != null)
            {
                // The Locale constructor normalizes case, so ("EN", "us") still equals Locale.US
                // and finds the US table.
                loc = new Locale(language, country);
            }
            else
            {
                loc = new Locale(language);
            }
        }
        else
        {
            loc = Locale.getDefault();
        }

        // Suche die Tabelle nach der Sichtweise
        Map<UnitType, UnitConversionIF> typesMap = localeTypeMap.get(loc);
        UnitConversionIF convRoutine;

        // Locales without their own table use stdConversion; types missing there, such as mm or C,
        // are not converted.
        if (typesMap == null)
        {
            // Sichtweise == Modellweise -> Standardeinheit
            convRoutine = stdConversion.get(type);
            // A null type also lands here, since HashMap.get(null) returns null.
            if (convRoutine == null)
            {
                // "Fallback" weniger Fehlerbehandlung
                convRoutine = nullConversion;
            }

        }
        else
        {
            // Suche den Typ
            convRoutine = typesMap.get(type);
            // A type missing from a locale table is not converted at all; the standard table is
            // not consulted.
            if (convRoutine == null)
            {
                // "Fallback" weniger Fehlerbehandlung
                convRoutine = nullConversion;
            }
        }

        // und liefere diese ab
        return convRoutine;
    }
}
