package com.siemens.lanbeto.csc.gen.xpathparser;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.ObjectStreamException;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;

/**
 * zentrale Verwaltung von CaXPathStructure-Objekten. Diese Klasse ist nicht
 * dazu gedacht, das externe Interface des {@link CaXPathParser} zu sein. Von
 * ausserhalb des Packages sollen die Funktionen verwendet werden, die der
 * {@link CaXPathParser} bereitstellt.
 */
final class CaXPathStructure extends SingularObject implements Externalizable {
   /**
    * Only the path string is written by writeExternal, so this ID covers that format and not the
    * instance fields.
    */
   public static final long serialVersionUID = -13071969L;

   /**
    * Maps a path string to a WeakReference of its parsed structure, so the cache never keeps a
    * structure reachable. Access is guarded by synchronizing on the map itself.
    */
   private static WeakHashMap ms_allStructures = new WeakHashMap();

   private static final CaXPathAttributeName[] ms_emptyCaXPathAttributeArray = new CaXPathAttributeName[0];

   private static final CaXPath.AttributeValuePair[] ms_emptyCaXPathAttributeValuePairArray = new CaXPath.AttributeValuePair[0];

   public static final Logger log = Logger.getLogger(CaXPathStructure.class);

   /**
    * Covers ASCII only: a character of 128 or above makes parse index out of range, which is
    * reported as "invalid character in CaXPath". Character 0 is false, so it also ends a step
    * name.
    */
   static final boolean[] ms_isAttributeChar;

   static {
      ms_isAttributeChar = new boolean[128];
      for (char ch = 'a'; ch <= 'z'; ch++) {
         ms_isAttributeChar[ch] = true;
      }
      for (char ch = 'A'; ch <= 'Z'; ch++) {
         ms_isAttributeChar[ch] = true;
      }
      for (char ch = '0'; ch <= '9'; ch++) {
         ms_isAttributeChar[ch] = true;
      }
      ms_isAttributeChar['_'] = true;
      ms_isAttributeChar['-'] = true;
   }

   /**
    * diese Methode stellt sicher, dass die Elemente max. ein mal existieren
    * (ueber {@link #getSingularElement}).
    */
   private static CaXPathStructure _create(CaXPathStructure parent, String stepName, CaXPathStructureTerm term) {
      // A new instance is always built and then swapped for the single equal one. contentEquals
      // compares parent and term by identity, which only works because those are canonical
      // instances too.
      CaXPathStructure result = new CaXPathStructure(parent, stepName, term);
      return (CaXPathStructure) getSingularElement(result);
   }

   /**
    * erzeugt ein CaXPathStructure.
    * 
    * @param parent
    * @param stepName
    * @param term
    * @return
    */
   public static CaXPathStructure create(CaXPathStructure parent, String stepName, CaXPathStructureTerm term) {
      return _create(parent, stepName, term);
   }

   /*
    ***************************************************************************
    * Instanzvariablen
    ***************************************************************************
    */

   private String m_objectType;

   private String m_stringValue = null;

   private final CaXPathStructure m_parent;

   private final String m_stepName;

   private final CaXPathStructureTerm m_term;

   private final int m_valuePosition, m_maxValuePosition;

   private final int m_length;

   private String m_externalBuffer;

   private final boolean m_pkCandidate;

   private final int m_stepCount;

   /**
    * liefert die (nur aus PK bestehenden) Attribute des XPath's (und nur
    * dieses). Damit kann der XPath in ein XML-Teil gemappt werden.
    * 
    * @return
    */
   public CaXPathAttributeName[] getPkAttributes() throws NoPkCandidateException {
      if (m_term == null) {
         return ms_emptyCaXPathAttributeArray;
      }
      return m_term.getPkAttributes();
   }

   /**
    * liefert die Attribut-Wert-Paare der PK-Terme dieses Schritts
    * 
    * @return
    */
   CaXPath.AttributeValuePair[] getAttributeValuePairs(CaXPathStepValues value) throws NoPkCandidateException {
      if (m_term == null) {
         return ms_emptyCaXPathAttributeValuePairArray;
      }
      CaXPathStructureSimpleTerm[] terms = m_term.getPkTerms();
      CaXPath.AttributeValuePair[] result = new CaXPath.AttributeValuePair[terms.length];
      for (int i = 0; i < terms.length; i++) {
         CaXPathStructureSimpleTerm element = terms[i];
         CaXPath.Value elementValue = value.getValue(element.getValuePosition());
         CaXPath.AttributeValuePair avp = new CaXPath.AttributeValuePair(element.getCaXPathAttributeName(), elementValue);
         result[i] = avp;
      }
      return result;
   }

   /**
    * interne Methode zum anlegen des Strukturobjekt. Diese
    * Methode ist nicht dazu gedacht von ausserhalb aufgerufen zu werden.
    * 
    * @param cpStream
    * @return
    * @throws InvalidCaXPathException
    */
   static CaXPathStructure parse(CaXPathStructure parent, CaXPathParseStream cpStream) throws InvalidCaXPathException {
      try {
         int restLength = cpStream.getRestLength();
         CaXPathStructure currentParent = parent;
         CaXPathStructure current = parent;

         char[] cpstream = cpStream.getStream();
         int currentPos = cpStream.getCurrentPosition();

         // The remaining input length bounds any single step name, so this buffer is never
         // overrun.
         char[] stepName = new char[restLength];

         char ch = cpstream[currentPos++];
         boolean needSlash = false;
         // The stream is read until a 0 character. Reading past the array end throws, and that is
         // reported as an invalid character.
         while (ch != 0) {
            int stepPos = 0;
            // Only the first step may omit the '/'. "ISIT/Objekt" parses like "/ISIT/Objekt", and
            // "ISIT Objekt" fails. "//" fails as an empty step name.
            if (ch == '/') {
               ch = cpstream[currentPos++];
            } else if (needSlash) {
               throw new InvalidCaXPathException("/ is missing");
            }
            needSlash = true;
            while (ms_isAttributeChar[ch]) {
               stepName[stepPos++] = ch;
               ch = cpstream[currentPos++];
            }
            if (stepPos == 0) {
               throw new InvalidCaXPathException("the stepName must not be empty");
            }

            String stepNameStr = String.copyValueOf(stepName, 0, stepPos);
            CaXPathStructureTerm term = null;
            if (ch == '[') {
               // parseTerm works on the shared stream position, so the position is handed over and
               // then read back after the term.
               cpStream.setCurrentPosition(currentPos);
               term = CaXPathStructureTerm.parseTerm(cpStream, ']');
               currentPos = cpStream.getCurrentPosition();
               ch = cpstream[currentPos++];
            }
            // Each step becomes the parent of the next, so the last step is returned. Input that
            // is empty right away returns the given parent unchanged.
            current = _create(currentParent, stepNameStr, term);
            currentParent = current;
         }

         return current;

      } catch (InvalidCaXPathException e) {
         // Parse errors pass through unchanged. Any other exception, such as an index out of
         // range, is wrapped.
         throw e;
      } catch (Exception e2) {
         throw new InvalidCaXPathException("invalid character in CaXPath", e2);
      }
   }

   /**
    * nur fuer die Deserialisierung; das eigentliche Objekt liefert
    * {@link #readResolve()}.
    */
   public CaXPathStructure() {
      this(null, "", null);
   }

   /**
    * erzeugt ein CaXPathStructure-Objekt
    * 
    * @param parent
    * @param stepName
    * @param term
    */
   private CaXPathStructure(CaXPathStructure parent, String stepName, CaXPathStructureTerm term) {
      m_parent = parent;
      m_stepName = stepName;
      m_term = term;
      // These depend only on parent and term, which are already assigned. A step without a term
      // inherits the parent's positions, and a path without any term has -1.
      m_valuePosition = computeValuePosition();
      m_maxValuePosition = computeMaxValuePosition();
      if (m_parent != null) {
         m_stepCount = m_parent.m_stepCount + 1;
         if (term == null) {
            // Length excludes the leading '/'. For parent "ISIT" (4) and step "Objekt" (6): 4 + 1
            // + 6 = 11.
            m_length = parent.getLength() + 1 + m_stepName.length();

            m_pkCandidate = parent.isPkCandidate();
         } else {
            // The extra 2 is for '[' and ']'.
            m_length = parent.getLength() + 1 + m_stepName.length() + 2 + m_term.length();

            // A path is a PK candidate only while every term along it is one.
            m_pkCandidate = parent.isPkCandidate() && term.isPkCandidate();
         }
      } else {
         // Only the root sets its object type here. Deeper steps build theirs lazily in
         // getObjectType.
         m_objectType = m_stepName.intern();
         if (term == null) {
            m_length = m_stepName.length();
            m_pkCandidate = true;
         } else {
            m_length = m_stepName.length() + 2 + m_term.length();
            m_pkCandidate = term.isPkCandidate();
         }
         m_stepCount = 1;
      }
   }

   /**
    * liefert eine String-Repraesentation des CaXPathStructure-Objects.
    * 
    * @param result
    * @param pos
    * @param value
    * @return
    * @throws InvalidCaXPathException
    */
   int appendStringContent(char[] result, int pos, CaXPathStepValues value) throws InvalidCaXPathException {
      int newPos = pos;
      if (m_parent != null) {
         // The recursion writes the root first. The caller must size the buffer, and the end
         // position is returned.
         newPos = m_parent.appendStringContent(result, pos, value);
         result[newPos++] = '/';
      }
      m_stepName.getChars(0, m_stepName.length(), result, newPos);
      newPos += m_stepName.length();
      if (m_term != null) {
         result[newPos++] = '[';
         newPos = m_term.appendStringContent(result, newPos, value);
         result[newPos++] = ']';
      }
      return newPos;
   }

   /**
    * haengt einen CaXPathStructure-Pfad an ein bestehendes an.
    * 
    * <b>Hinweis: </b> Statt
    * <code>Structure1.appendTo(Structure2)</code> kann es voehlig aequivalent
    * <code>Structure1.replaceParent(null, Structure2)</code> verwendet werden!
    * 
    * @param root
    * @return das verlaengerte CaXPathStructure-Objekt.
    * @throws InvalidCaXPathException
    */
   public CaXPathStructure appendTo(CaXPathStructure root) throws InvalidCaXPathException {
      return replaceParent(null, root);
   }

   /**
    * hier wird getestet, ob das neue Element sich nicht selbst enthalt
    * (replaceParent darf dabei null sein)
    * 
    * @param replaceParent
    * @throws InvalidCaXPathException
    */
   private void checkForCircularPath(CaXPathStructure replaceParent) throws InvalidCaXPathException {
      // Rejects the new parent if this step is among its ancestors, which would make the chain
      // endless.
      for (; replaceParent != null; replaceParent = replaceParent.getParent()) {
         if (replaceParent == this) {
            throw new InvalidCaXPathException("a circular term is not allowed");
         }
      }
   }

   /**
    * bestimmt die maximale Wert-Position, der im dieses CaXPathStructure-Objekt
    * vorkommt.
    * 
    * @return
    */
   private int computeMaxValuePosition() {
      if (m_term != null) {
         return m_term.getMaxValuePosition();
      } else if (m_parent != null) {
         return m_parent.getMaxValuePosition();
      } else {
         return -1;
      }
   }

   /**
    * bestimmt die minimale Wert-Position, der im dieses CaXPathStructure-Objekt
    * vorkommt.
    * 
    * @return
    */
   private int computeValuePosition() {
      if (m_term != null) {
         return m_term.getValuePosition();
      } else if (m_parent != null) {
         return m_parent.getValuePosition();
      } else {
         return -1;
      }
   }

   /**
    * Test, ob die uebergebenen Objekte mit dem Testobjekt inhaltlich uebereinstimmen.
    * 
    * @param object
    * @return
    */
   protected boolean contentEquals(Object object) {
      CaXPathStructure other = (CaXPathStructure) object;
      // Identity comparison is enough because parents and terms are canonical instances.
      return m_parent == other.m_parent && m_term == other.m_term && m_stepName.equals(other.m_stepName);
   }

   /**
    * liefert den Hashcode des Objects
    */
   protected int contentHashcode() {
      return objectHashCode(m_parent) * 53274 + m_stepName.hashCode() + objectHashCode(m_term) * 2364;
   }

   /**
    * liefert die Laenge des CaXPathStructure-Objects.
    * 
    * @return
    */
   int getLength() {
      return m_length;
   }

   /**
    * liefert die hoechste vorkommende Wert-Position im CaXPathStructure-Objekt.
    * 
    * @return
    */
   int getMaxValuePosition() {
      return m_maxValuePosition;
   }

   /**
    * liefert den Objekttyp, auf den das CaXPathStructure zeigt.
    * 
    * @return
    */
   public String getObjectType() {
      if (m_objectType == null) {
         // Root "ISIT" with step "Objekt" gives "ISIT.Objekt". Interning makes a concurrent
         // recomputation yield the same instance.
         m_objectType = (m_parent.getObjectType() + "." + m_stepName).intern();
      }
      return m_objectType;
   }

   public CaXPathStructure getParent() {
      return m_parent;
   }

   public CaXPathStructure getParent(int stepsBack) {
      CaXPathStructure parent;
      // A stepsBack of 1 or less gives the direct parent, and 2 gives the grandparent. Past the
      // root the result is null.
      for (parent = m_parent; stepsBack-- > 1 && parent != null; parent = parent.m_parent) {
         ;
      }
      return parent;
   }

   /**
    * liefert einen relativen Pfad zu einem Elternteil.
    * 
    * @param parent
    * @return
    * @throws InvalidCaXPathException
    */
   public CaXPathStructure getRelativeFrom(CaXPathStructure parent) throws InvalidCaXPathException {
      // Cuts the path at the given ancestor, giving a path relative to it. This throws if the
      // argument is not an ancestor.
      return replaceParent(parent, null);
   }

   public String getStepName() {
      return m_stepName;
   }

   public CaXPathStructureTerm getStructureTerm() {
      return m_term;
   }

   /**
    * liefert die minimale im CaXPathStructure-Objekt vorkommende Wert-Position.
    * 
    * @return
    */
   public int getValuePosition() {
      return m_valuePosition;
   }

   /**
    * liegt ein verwertbarer Primary-Key vor?
    * 
    * @return
    */
   public boolean isPkCandidate() {
      return m_pkCandidate;
   }

   /**
    * liegen die gelisteten Werte in richtiger Reihenfolge in Bezug zu den
    * definierten Positionen?
    * 
    * @param value
    * @return
    */
   boolean matchValue(CaXPathStepValues value) {
      CaXPathStepValues localValue = value;
      // Each step with a term uses up one level of the value chain, from leaf to root, and its
      // range must match exactly. Steps without a term use up nothing.
      for (CaXPathStructure localStructure = this; localStructure != null; localStructure = localStructure.getParent()) {
         if (localStructure.m_term != null) {
            if (localValue == null || localStructure.getValuePosition() != localValue.getStartValuePosition()
                  || localStructure.getMaxValuePosition() != localValue.getEndValuePosition()) {
               return false;
            }
            localValue = localValue.getParent();
         }
      }
      return true;
   }

   /**
    * ersetz den parent durch eine andere parent
    * 
    * @param oldParent
    * @param replaceParent
    * @return
    * @throws InvalidCaXPathException
    */
   public CaXPathStructure replaceParent(CaXPathStructure oldParent, CaXPathStructure replaceParent)
         throws InvalidCaXPathException {
      CaXPathStructure newParent;
      // Identity comparison. The recursion climbs until the parent to replace is found, then
      // rebuilds the chain downwards.
      if (m_parent == oldParent) {
         checkForCircularPath(replaceParent);
         newParent = replaceParent;
      } else if (m_parent == null) {
         // The root was reached without meeting oldParent.
         throw new InvalidCaXPathException("the oldParent is not a parent of the element");
      } else
         newParent = m_parent.replaceParent(oldParent, replaceParent);

      if (m_term != null) {
         // Term positions move by the change in the first free position. With old parent max 1
         // (base 2) and new parent max 4 (base 5), a term at 2 moves to 5. A null parent has base
         // 0.
         int oldParentPosition = (m_parent == null) ? 0 : m_parent.getMaxValuePosition() + 1;
         int replaceParentPosition = (newParent == null) ? 0 : newParent.getMaxValuePosition() + 1;
         int newTermPosition = m_term.getValuePosition() + (replaceParentPosition - oldParentPosition);

         CaXPathStructureTerm newTerm = m_term.reposition(newTermPosition);

         return _create(newParent, m_stepName, newTerm);
      } else {
         return _create(newParent, m_stepName, null);
      }
   }

   /**
    * liefert den ersten einfachen Term zum angegebenen Attributnamen aus dem
    * Term dieser Struktur oder null.
    * 
    * @param attributeName
    * @return
    */
   public CaXPathStructureSimpleTerm findFirstSimpleTerm(String attributeName) {
      try {
         if (m_term == null) {
            return null;
         }
         return m_term.findFirstSimpleTerm(attributeName);
      } catch (Exception e) {
         log.error("findFirstSimpleTerm failed", e);
         return null;
      }
   }

   /**
    * liefert die String-Repraesentation der CaXPathStructure. Ein AssertionError
    * wird geworfen, wenn die Erzeugung der String-Repraesentation eine
    * Exception liefert.
    */
   public String toString() {
      try {
         // The structure does not change after construction, so the rendered text can be cached.
         if (m_stringValue == null) {
            m_stringValue = toString(null);
         }
         return m_stringValue;
      } catch (InvalidCaXPathException e) {
         throw new AssertionError("error in CaXPath.toString()");
      }
   }

   /**
    * liefert die String-Repraesentation der CaXPathStructure-Objects.
    * 
    * @param value
    * @return
    * @throws InvalidCaXPathException
    */
   String toString(CaXPathStepValues value) throws InvalidCaXPathException {
      int valueLength = 0;
      if (value != null) {
         valueLength = value.getLength();
      } else if (m_maxValuePosition >= 0) {
         // Without values, 6 characters per max value position are reserved, and the result is cut
         // to the written length. The extra 1 is for the leading '/'.
         valueLength = 6 * getMaxValuePosition();
      } else {
         valueLength = 0;
      }
      char[] result = new char[getLength() + valueLength + 1];
      result[0] = '/';
      int lastPos = appendStringContent(result, 1, value);
      return String.copyValueOf(result, 0, lastPos);
   }

   void toStringArray(String[] arrayResult, CaXPathStepValues value) throws InvalidCaXPathException {
      if (m_parent != null) {
         m_parent.toStringArray(arrayResult, value);
      }
      // The root goes to index 0, so arrayResult needs at least getStepCount() entries.
      arrayResult[m_stepCount - 1] = toStepString(value);
   }

   String toStepString(CaXPathStepValues value) throws InvalidCaXPathException {
      int valueLength = 0;
      if (value != null) {
         valueLength = value.getLength();
      } else if (m_maxValuePosition >= 0) {
         valueLength = 6 * getMaxValuePosition();
      } else {
         valueLength = 0;
      }
      char[] result = new char[getLength() + valueLength + 1];
      // Renders only this step, without parents and without '/'.
      m_stepName.getChars(0, m_stepName.length(), result, 0);
      int newPos = m_stepName.length();
      if (m_term != null) {
         result[newPos++] = '[';
         newPos = m_term.appendStringContent(result, newPos, value);
         result[newPos++] = ']';
      }
      return String.copyValueOf(result, 0, newPos);
   }

   /**
    * liefert die String-Repraesentation des CaXPathStructure-Objekte. Der Pfad
    * ist relativ ohne einen fuehrenden '/'
    * 
    * @param value
    * @return
    * @throws InvalidCaXPathException
    */
   String toRelativeString(CaXPathStepValues value) throws InvalidCaXPathException {
      int valueLength = 0;
      if (value != null) {
         valueLength = value.getLength();
      } else if (m_maxValuePosition >= 0) {
         valueLength = 6 * getMaxValuePosition();
      } else {
         valueLength = 0;
      }
      char[] result = new char[getLength() + valueLength + 1];
      int lastPos = appendStringContent(result, 0, value);
      return String.copyValueOf(result, 0, lastPos);
   }

   /**
    * liefert ein CaXPathStructure-Objekt.
    * 
    * @param structure
    * @return
    * @throws InvalidCaXPathException
    */
   public static CaXPathStructure valueOf(String structure) throws InvalidCaXPathException {
      synchronized (ms_allStructures) {
         // The first lookup avoids parsing. Parsing then runs outside the lock.
         WeakReference existingStructure = (WeakReference) ms_allStructures.get(structure);
         if (existingStructure != null) {
            CaXPathStructure struct = (CaXPathStructure) existingStructure.get();
            if (struct != null)
               return struct;
         }
          
      }
      CaXPathParseStream cpStream = new CaXPathParseStream(structure);
      CaXPathStructure result = parse(null, cpStream);
      synchronized(ms_allStructures) {
         // Checked again because another thread may have stored the same path meanwhile. The first
         // stored instance is returned to everyone.
         WeakReference existingStructure = (WeakReference) ms_allStructures.get(structure);
         if (existingStructure != null) {
            CaXPathStructure struct = (CaXPathStructure) existingStructure.get();
            if (struct != null) {
               return struct;
            }
         }
         ms_allStructures.put(structure, new WeakReference(result));
         return result;
      }
   }

   private CaXPath.Value[] valueArray(String[] values) {
      CaXPath.Value[] result = new CaXPath.Value[values.length];
      for (int i = 0; i < values.length; i++) {
         result[i] = CaXPath.Value.valueOf(values[i]);
      }
      return result;
   }

   private CaXPathStepValues fetchStepValues(String[] values) {
      // Position 0 marks the first term on the path, so all values form one level.
      if (m_valuePosition == 0) {
         return CaXPathStepValues.create(null, valueArray(values));
      } else if (m_term == null) {
         return m_parent.fetchStepValues(values);
      } else {
         // Splits the flat values by position. For a parent term at 0..1 and this term at 2..3,
         // the parent gets values 0 and 1 and this level gets 2 and 3. values must hold at least
         // m_maxValuePosition + 1 entries, or arraycopy throws.
         String[] parentValues = new String[m_valuePosition];
         String[] localValues = new String[m_maxValuePosition - m_valuePosition + 1];
         System.arraycopy(values, 0, parentValues, 0, m_valuePosition);
         System.arraycopy(values, m_valuePosition, localValues, 0, localValues.length);
         CaXPathStepValues parentStepValues = m_parent.fetchStepValues(parentValues);

         return CaXPathStepValues.create(parentStepValues, valueArray(localValues));
      }
   }

   /**
    * wendet das CaXPathStructure-Objekt an, liefert aber nur eine Kopie.
    * 
    * @param values
    *        das Array mit den Werten, die zur Bildung des CaXPathStructure-Objektes
    *        benoetigt werden.
    * @return
    * @throws ValueDoesNotMatchStructureException
    */
   public CaXPath applyValues(String[] values) throws ValueDoesNotMatchStructureException {
      // Null or no values gives the path without any values.
      if (values == null || values.length == 0) {
         return CaXPath.create(this, null);
      }
      if (m_term != null || m_parent != null) {
         CaXPathStepValues stepValues = fetchStepValues(values);
         return CaXPath.create(this, stepValues);
      } else {
         throw new ValueDoesNotMatchStructureException();
      }

   }

   /**
    * deserilisiert sich selbst und wird in {@link #readResolve()} wieder
    * aufgebaut. {@inheritDoc}
    * 
    * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
    */
   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      String structure = in.readUTF();
      // Kept only until readResolve replaces this half-built instance.
      m_externalBuffer = structure;
   }

   /**
    * liefert nach der Deserialisierung das zugehoerige, eindeutige
    * CaXPathStructure-Objekt (null bei ungueltigem Pfad).
    * 
    * @return
    * @throws ObjectStreamException
    */
   public Object readResolve() throws ObjectStreamException {
      try {
         // Returns the canonical instance, so identity comparisons still hold after
         // deserialization. An invalid path resolves to null.
         return valueOf(m_externalBuffer);
      } catch (InvalidCaXPathException e) {
         return null;
      }
   }

   /**
    * serialisiert das CaXPathStructure-Objekt.
    * 
    * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
    */
   public void writeExternal(ObjectOutput out) throws IOException {
      // writeUTF fails for text longer than 65535 encoded bytes.
      out.writeUTF(toString());
   }

   /**
    * liegt der Pfad im Verzeichnis bzw. unterhalb des uebergebenene
    * CaXPathStructure-Objekts. Bsp.:
    * 
    * <pre>
    * 
    *       /ISIT/Objekt[A0NUMM=@1]/Index[A0ECRA=@5]
    *       /ISIT
    *       -&gt;true
    *       
    *       /ISVP/Objekt/Mitglied
    *       /ISIT
    *       -&gt;false
    * 
    * </pre>
    * 
    * @param start
    * @return
    */
   boolean startsWith(CaXPathStructure start) {
      CaXPathStructure step = this;
      if (start == null)
         return false;
      // Climbs to the depth of start and compares by identity, so the terms must match as well. If
      // start is deeper, this itself is compared and the result is false.
      for (; step.getStepCount() > start.getStepCount(); step = step.m_parent) {
         ;
      }
      return step == start;
   }

   /**
    * liegt der Pfad im Verzeichnis bzw. unterhalb des uebergebenene
    * CaXPathStructure-Objekts. Bsp.:
    * 
    * <pre>
    * 
    *       /ISIT[ISIT.Objekt.A0NUMM=@1/Index/ISIT.Index.A0ECRA=@5]
    *       /ISIT
    *       -&gt;true
    *       
    *       /ISVP/Objekt/Mitglied
    *       /ISIT[ISIT.Objekt.A0NUMM=@1/Index/ISIT.Index.A0ECRA=@5]
    *       -&gt;false
    * 
    * </pre>
    * 
    * @param start
    * @return
    */
   boolean startsWithObjectType(CaXPathStructure start) {
      CaXPathStructure step;
      if (start == null)
         return false;
      if (start.getStepCount() > getStepCount())
         return false;
      for (step = this; step.getStepCount() > start.getStepCount(); step = step.m_parent) {
         ;
      }
      // Compares object types only, so differing terms still match.
      return step.getObjectType().equals(start.getObjectType());
   }

   public int getStepCount() {
      return m_stepCount;
   }

}
