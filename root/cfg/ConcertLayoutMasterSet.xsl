<?xml version="1.0" encoding="UTF-8"?>
<!--
  Default print layout (cfg/ConcertLayoutMasterSet.xsl). A print job copies it into its own cfg
  directory, where Template.modifyXslFile fills it from the chosen print template: the logos, the
  footer table footerTableStd, the variables language, country, currentUser, printNote,
  headerLines and footerLines, and a new first variable pageformat (A4, A4quer, A3, A3quer, A2,
  A2quer). The job's own stylesheet (in the job's print directory) includes this file with
  <xsl:include href="../cfg/ConcertLayoutMasterSet.xsl"/> and defines the named template
  "content", which returns the fo:flow of the page body. For each table of the dialog data it may
  call "printTable" with the tableInput element as context.
-->
<xsl:stylesheet version="1.0"
    xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:fo="http://www.w3.org/1999/XSL/Format"
    xmlns:jlocale="xalan://java.util.Locale"
    xmlns:formatter="xalan://com.siemens.lanbeto.concert.framework.print.templateeditor.fop.NewLocaleFormatter"
    exclude-result-prefixes="jlocale formatter">

  <xsl:variable name="language">en</xsl:variable>
  <xsl:variable name="country"></xsl:variable>
  <xsl:variable name="currentUser"></xsl:variable>
  <xsl:variable name="printNote"></xsl:variable>
  <xsl:variable name="headerLines" select="1"/>
  <xsl:variable name="footerLines" select="1"/>
  <xsl:variable name="locale" select="jlocale:new(string($language), string($country))"/>

  <xsl:template match="/">
    <fo:root>
      <fo:layout-master-set>
        <xsl:call-template name="pageMaster"><xsl:with-param name="name" select="'A4'"/><xsl:with-param name="width" select="'21cm'"/><xsl:with-param name="height" select="'29.7cm'"/></xsl:call-template>
        <xsl:call-template name="pageMaster"><xsl:with-param name="name" select="'A4quer'"/><xsl:with-param name="width" select="'29.7cm'"/><xsl:with-param name="height" select="'21cm'"/></xsl:call-template>
        <xsl:call-template name="pageMaster"><xsl:with-param name="name" select="'A3'"/><xsl:with-param name="width" select="'29.7cm'"/><xsl:with-param name="height" select="'42cm'"/></xsl:call-template>
        <xsl:call-template name="pageMaster"><xsl:with-param name="name" select="'A3quer'"/><xsl:with-param name="width" select="'42cm'"/><xsl:with-param name="height" select="'29.7cm'"/></xsl:call-template>
        <xsl:call-template name="pageMaster"><xsl:with-param name="name" select="'A2'"/><xsl:with-param name="width" select="'42cm'"/><xsl:with-param name="height" select="'59.4cm'"/></xsl:call-template>
        <xsl:call-template name="pageMaster"><xsl:with-param name="name" select="'A2quer'"/><xsl:with-param name="width" select="'59.4cm'"/><xsl:with-param name="height" select="'42cm'"/></xsl:call-template>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="{$pageformat}">
        <fo:static-content flow-name="xsl-region-before">
          <fo:table table-layout="fixed" width="100%">
            <fo:table-column column-width="proportional-column-width(1)"/>
            <fo:table-column column-width="proportional-column-width(1)"/>
            <fo:table-body>
              <fo:table-row>
                <fo:table-cell>
                  <fo:block text-align="left"><fo:external-graphic src="url('images/logo_left.gif')" content-height="1.2cm"/></fo:block>
                </fo:table-cell>
                <fo:table-cell>
                  <fo:block text-align="right"><fo:external-graphic src="url('images/logo_right.gif')" content-height="1.2cm"/></fo:block>
                </fo:table-cell>
              </fo:table-row>
            </fo:table-body>
          </fo:table>
        </fo:static-content>
        <fo:static-content flow-name="xsl-region-after">
          <fo:table id="footerTableStd" table-layout="fixed" width="100%">
            <fo:table-column column-width="2cm"/>
            <fo:table-column column-width="4.75cm"/>
            <fo:table-column column-width="2cm"/>
            <fo:table-column column-width="4.75cm"/>
            <!-- The fifth column takes the rest. Template.setSizeOfFooterCells sets the first four
                 column-width attributes by page format, so no other column of this table has one. -->
            <fo:table-column/>
            <fo:table-body>
              <fo:table-row><fo:table-cell><fo:block/></fo:table-cell></fo:table-row>
            </fo:table-body>
          </fo:table>
        </fo:static-content>
        <xsl:call-template name="content"/>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>

  <!-- One page format: 1cm margins, 2cm per header line, 7mm per footer line. -->
  <xsl:template name="pageMaster">
    <xsl:param name="name"/>
    <xsl:param name="width"/>
    <xsl:param name="height"/>
    <fo:simple-page-master master-name="{$name}" page-width="{$width}" page-height="{$height}" margin="1cm">
      <fo:region-body margin-top="{$headerLines * 2}cm" margin-bottom="{$footerLines * 7 + 3}mm"/>
      <fo:region-before extent="{$headerLines * 2}cm"/>
      <fo:region-after extent="{$footerLines * 7}mm"/>
    </fo:simple-page-master>
  </xsl:template>

  <!--
    Prints the tableInput in context as a table. Its columns are the column elements of the layout
    table that refers to it (dialogDataElementRef, caption in text); a cell is the row child with
    that name. Dates and times go through the formatter, other cells print their value, or their text.
  -->
  <xsl:template name="printTable">
    <xsl:param name="ref" select="@name"/>
    <xsl:variable name="columns" select="/dlg/dialogLayout//table[@dialogDataElementRef = $ref]/column"/>
    <xsl:variable name="rows" select="tableData/row"/>
    <xsl:if test="$columns and $rows">
      <fo:table table-layout="fixed" width="100%" space-before="3mm" border="0.5pt solid black">
        <xsl:for-each select="$columns">
          <fo:table-column column-width="proportional-column-width(1)"/>
        </xsl:for-each>
        <fo:table-header>
          <fo:table-row>
            <xsl:for-each select="$columns">
              <fo:table-cell border="0.5pt solid black" padding="1mm" background-color="#e0e0e0">
                <fo:block font-family="Arial" font-size="8pt" font-weight="bold"><xsl:value-of select="@text"/></fo:block>
              </fo:table-cell>
            </xsl:for-each>
          </fo:table-row>
        </fo:table-header>
        <fo:table-body>
          <xsl:for-each select="$rows">
            <xsl:variable name="row" select="."/>
            <fo:table-row>
              <xsl:for-each select="$columns">
                <xsl:variable name="name" select="@dialogDataElementRef"/>
                <fo:table-cell border="0.5pt solid black" padding="1mm">
                  <fo:block font-family="Arial" font-size="8pt">
                    <xsl:for-each select="$row/*[@name = $name]">
                      <xsl:choose>
                        <xsl:when test="self::dateInput or self::dateTimeInput or self::timeInput or self::durationInput or self::utcTime">
                          <xsl:value-of select="formatter:formatNode($locale)"/>
                        </xsl:when>
                        <xsl:when test="@value"><xsl:value-of select="@value"/></xsl:when>
                        <xsl:otherwise><xsl:value-of select="@text"/></xsl:otherwise>
                      </xsl:choose>
                    </xsl:for-each>
                  </fo:block>
                </fo:table-cell>
              </xsl:for-each>
            </fo:table-row>
          </xsl:for-each>
        </fo:table-body>
      </fo:table>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
