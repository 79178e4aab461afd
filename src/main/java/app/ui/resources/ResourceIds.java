/*
 * Holds only shared constants and no logic: 426 int fields, RES_ID_1 to RES_ID_426, whose values
 * lie between 0 and 0x49 (73), and 143 int arrays, RES_IDS_1 to RES_IDS_143. No method here reads
 * or writes any of them, so all behavior comes from the code that references them. The ints are
 * constant variables, so readers get their values copied in when they are compiled, and reading
 * one does not initialize the class. The arrays are ordinary static fields, built when the class
 * is first initialized, and every reader shares the same array objects.
 */
package app.ui.resources;

/**
 * Declared abstract with no constructor written, so `new ResourceIds()` does not compile and the
 * class serves only as a holder reached by static names such as ResourceIds.RES_IDS_1. A subclass
 * would inherit the fields, so a name qualified by that subclass reads the same values, for
 * example 6 for RES_ID_1.
 */
public abstract class ResourceIds {
	/**
	 * Equals 6. Because the initializer is a constant expression, changing this number reaches
	 * only code recompiled against the new class; readers compiled earlier keep the 6 they were
	 * built with. The same holds for each RES_ID field below, but not for the RES_IDS arrays,
	 * whose contents are read at run time.
	 */
	public  static final int RES_ID_1 = 0x00000006;
	/**
	 * 0x1d is 29. Values are not unique across these fields: RES_ID_152 also holds 0x1d, so
	 * comparing an int against RES_ID_2 cannot tell which of the two names produced it.
	 */
	public  static final int RES_ID_2 = 0x0000001d;
	/**
	 * Holds 7, the same value as RES_ID_7, RES_ID_35 and RES_ID_84. Switch labels must be
	 * distinct, so one switch cannot use both RES_ID_3 and RES_ID_7 as case labels; code that
	 * branches on these values needs an if chain or one name per value.
	 */
	public  static final int RES_ID_3 = 0x00000007;
	public  static final int RES_ID_4 = 0x00000002;
	public  static final int RES_ID_5 = 0x0000000a;
	/**
	 * 0x40 is 64, the lowest of ten fields holding 64 through 73. RES_ID_12, RES_ID_18, RES_ID_25,
	 * RES_ID_30, RES_ID_37, RES_ID_44, RES_ID_52, RES_ID_59 and RES_ID_66 follow, each one above
	 * the previous. No other RES_ID value here goes above 0x3d (61).
	 */
	public  static final int RES_ID_6 = 0x00000040;
	public  static final int RES_ID_7 = 0x00000007;
	/**
	 * 0x1e is 30, and RES_ID_159 holds the same 30; changing one of the two literals leaves the
	 * other as it was.
	 */
	public  static final int RES_ID_8 = 0x0000001e;
	public  static final int RES_ID_9 = 0x00000008;
	public  static final int RES_ID_10 = 0x00000003;
	public  static final int RES_ID_11 = 0x0000000b;
	public  static final int RES_ID_12 = 0x00000041;
	public  static final int RES_ID_13 = 0x00000008;
	public  static final int RES_ID_14 = 0x0000001f;
	public  static final int RES_ID_15 = 0x00000009;
	public  static final int RES_ID_16 = 0x00000004;
	public  static final int RES_ID_17 = 0x0000000c;
	public  static final int RES_ID_18 = 0x00000042;
	public  static final int RES_ID_19 = 0x00000009;
	public  static final int RES_ID_20 = 0x00000020;
	public  static final int RES_ID_21 = 0x0000000a;
	/**
	 * Zero, shared with RES_ID_33, RES_ID_34, RES_ID_38 and many later fields. Zero is also the
	 * default of any int field or array slot that was never assigned, so a test such as x ==
	 * RES_ID_22 is also true for an x that was never set.
	 */
	public  static final int RES_ID_22 = 0x00000000;
	public  static final int RES_ID_23 = 0x00000005;
	public  static final int RES_ID_24 = 0x0000000d;
	public  static final int RES_ID_25 = 0x00000043;
	public  static final int RES_ID_26 = 0x0000000a;
	public  static final int RES_ID_27 = 0x00000021;
	public  static final int RES_ID_28 = 0x00000006;
	public  static final int RES_ID_29 = 0x0000000e;
	public  static final int RES_ID_30 = 0x00000044;
	public  static final int RES_ID_31 = 0x0000000b;
	public  static final int RES_ID_32 = 0x00000022;
	public  static final int RES_ID_33 = 0x00000000;
	public  static final int RES_ID_34 = 0x00000000;
	public  static final int RES_ID_35 = 0x00000007;
	public  static final int RES_ID_36 = 0x0000000f;
	public  static final int RES_ID_37 = 0x00000045;
	public  static final int RES_ID_38 = 0x00000000;
	public  static final int RES_ID_39 = 0x0000000c;
	public  static final int RES_ID_40 = 0x00000023;
	/**
	 * Every RES_ID literal is written with eight hex digits, but only the last two vary. The
	 * leading zeros do not change the value, so 0x00000001 and 1 compile to the same constant.
	 */
	public  static final int RES_ID_41 = 0x00000001;
	public  static final int RES_ID_42 = 0x00000008;
	public  static final int RES_ID_43 = 0x00000010;
	public  static final int RES_ID_44 = 0x00000046;
	public  static final int RES_ID_45 = 0x00000001;
	public  static final int RES_ID_46 = 0x0000000d;
	public  static final int RES_ID_47 = 0x00000024;
	public  static final int RES_ID_48 = 0x00000002;
	public  static final int RES_ID_49 = 0x00000000;
	public  static final int RES_ID_50 = 0x00000009;
	public  static final int RES_ID_51 = 0x00000011;
	public  static final int RES_ID_52 = 0x00000047;
	public  static final int RES_ID_53 = 0x00000002;
	public  static final int RES_ID_54 = 0x0000000e;
	public  static final int RES_ID_55 = 0x00000025;
	public  static final int RES_ID_56 = 0x00000003;
	public  static final int RES_ID_57 = 0x0000000a;
	public  static final int RES_ID_58 = 0x00000012;
	public  static final int RES_ID_59 = 0x00000048;
	public  static final int RES_ID_60 = 0x00000003;
	public  static final int RES_ID_61 = 0x0000000f;
	/**
	 * 0x27 is 39; RES_ID_237 also holds 39.
	 */
	public  static final int RES_ID_62 = 0x00000027;
	public  static final int RES_ID_63 = 0x00000004;
	public  static final int RES_ID_64 = 0x0000000b;
	public  static final int RES_ID_65 = 0x00000013;
	/**
	 * 0x49 is 73, the largest value any RES_ID field holds. A table that must accept every RES_ID
	 * value as an index therefore needs at least 74 slots.
	 */
	public  static final int RES_ID_66 = 0x00000049;
	public  static final int RES_ID_67 = 0x00000004;
	public  static final int RES_ID_68 = 0x00000010;
	public  static final int RES_ID_69 = 0x00000028;
	public  static final int RES_ID_70 = 0x00000005;
	public  static final int RES_ID_71 = 0x0000000c;
	public  static final int RES_ID_72 = 0x00000014;
	public  static final int RES_ID_73 = 0x00000005;
	public  static final int RES_ID_74 = 0x00000011;
	public  static final int RES_ID_75 = 0x00000029;
	public  static final int RES_ID_76 = 0x00000006;
	public  static final int RES_ID_77 = 0x00000000;
	public  static final int RES_ID_78 = 0x0000000d;
	public  static final int RES_ID_79 = 0x00000015;
	public  static final int RES_ID_80 = 0x00000000;
	public  static final int RES_ID_81 = 0x00000006;
	public  static final int RES_ID_82 = 0x00000012;
	public  static final int RES_ID_83 = 0x00000000;
	public  static final int RES_ID_84 = 0x00000007;
	public  static final int RES_ID_85 = 0x00000001;
	public  static final int RES_ID_86 = 0x00000001;
	public  static final int RES_ID_87 = 0x0000000e;
	public  static final int RES_ID_88 = 0x00000016;
	public  static final int RES_ID_89 = 0x00000001;
	public  static final int RES_ID_90 = 0x00000007;
	public  static final int RES_ID_91 = 0x00000013;
	public  static final int RES_ID_92 = 0x00000002;
	public  static final int RES_ID_93 = 0x00000000;
	public  static final int RES_ID_94 = 0x00000008;
	public  static final int RES_ID_95 = 0x00000002;
	public  static final int RES_ID_96 = 0x00000002;
	public  static final int RES_ID_97 = 0x0000000f;
	public  static final int RES_ID_98 = 0x00000017;
	public  static final int RES_ID_99 = 0x00000002;
	public  static final int RES_ID_100 = 0x00000008;
	public  static final int RES_ID_101 = 0x00000014;
	public  static final int RES_ID_102 = 0x00000000;
	public  static final int RES_ID_103 = 0x00000003;
	public  static final int RES_ID_104 = 0x00000001;
	public  static final int RES_ID_105 = 0x00000009;
	public  static final int RES_ID_106 = 0x00000003;
	public  static final int RES_ID_107 = 0x00000003;
	public  static final int RES_ID_108 = 0x00000010;
	public  static final int RES_ID_109 = 0x00000018;
	public  static final int RES_ID_110 = 0x00000009;
	public  static final int RES_ID_111 = 0x00000015;
	public  static final int RES_ID_112 = 0x00000001;
	public  static final int RES_ID_113 = 0x00000004;
	public  static final int RES_ID_114 = 0x00000002;
	public  static final int RES_ID_115 = 0x00000004;
	public  static final int RES_ID_116 = 0x00000004;
	public  static final int RES_ID_117 = 0x00000011;
	public  static final int RES_ID_118 = 0x00000019;
	public  static final int RES_ID_119 = 0x0000000a;
	public  static final int RES_ID_120 = 0x00000017;
	public  static final int RES_ID_121 = 0x00000002;
	public  static final int RES_ID_122 = 0x00000005;
	public  static final int RES_ID_123 = 0x00000003;
	public  static final int RES_ID_124 = 0x00000005;
	public  static final int RES_ID_125 = 0x00000005;
	public  static final int RES_ID_126 = 0x00000012;
	public  static final int RES_ID_127 = 0x0000001a;
	public  static final int RES_ID_128 = 0x0000000b;
	public  static final int RES_ID_129 = 0x00000006;
	public  static final int RES_ID_130 = 0x00000004;
	public  static final int RES_ID_131 = 0x00000000;
	public  static final int RES_ID_132 = 0x00000006;
	public  static final int RES_ID_133 = 0x00000006;
	public  static final int RES_ID_134 = 0x00000013;
	public  static final int RES_ID_135 = 0x0000001b;
	public  static final int RES_ID_136 = 0x0000000c;
	public  static final int RES_ID_137 = 0x00000000;
	public  static final int RES_ID_138 = 0x00000005;
	public  static final int RES_ID_139 = 0x00000001;
	public  static final int RES_ID_140 = 0x00000007;
	public  static final int RES_ID_141 = 0x00000007;
	public  static final int RES_ID_142 = 0x00000014;
	public  static final int RES_ID_143 = 0x0000001c;
	public  static final int RES_ID_144 = 0x0000000d;
	public  static final int RES_ID_145 = 0x00000001;
	public  static final int RES_ID_146 = 0x00000000;
	public  static final int RES_ID_147 = 0x00000006;
	public  static final int RES_ID_148 = 0x00000002;
	public  static final int RES_ID_149 = 0x00000008;
	public  static final int RES_ID_150 = 0x00000008;
	public  static final int RES_ID_151 = 0x00000015;
	public  static final int RES_ID_152 = 0x0000001d;
	public  static final int RES_ID_153 = 0x0000000e;
	public  static final int RES_ID_154 = 0x00000001;
	public  static final int RES_ID_155 = 0x00000003;
	public  static final int RES_ID_156 = 0x00000009;
	public  static final int RES_ID_157 = 0x00000009;
	public  static final int RES_ID_158 = 0x00000016;
	public  static final int RES_ID_159 = 0x0000001e;
	public  static final int RES_ID_160 = 0x0000000f;
	public  static final int RES_ID_161 = 0x00000000;
	public  static final int RES_ID_162 = 0x00000000;
	public  static final int RES_ID_163 = 0x00000000;
	public  static final int RES_ID_164 = 0x00000004;
	public  static final int RES_ID_165 = 0x0000000a;
	public  static final int RES_ID_166 = 0x00000017;
	public  static final int RES_ID_167 = 0x0000001f;
	public  static final int RES_ID_168 = 0x00000010;
	public  static final int RES_ID_169 = 0x00000001;
	public  static final int RES_ID_170 = 0x00000000;
	public  static final int RES_ID_171 = 0x00000001;
	public  static final int RES_ID_172 = 0x00000006;
	public  static final int RES_ID_173 = 0x0000000b;
	public  static final int RES_ID_174 = 0x00000018;
	public  static final int RES_ID_175 = 0x00000020;
	public  static final int RES_ID_176 = 0x00000011;
	public  static final int RES_ID_177 = 0x00000002;
	public  static final int RES_ID_178 = 0x00000001;
	public  static final int RES_ID_179 = 0x00000002;
	public  static final int RES_ID_180 = 0x00000007;
	public  static final int RES_ID_181 = 0x0000000c;
	public  static final int RES_ID_182 = 0x00000002;
	public  static final int RES_ID_183 = 0x00000019;
	public  static final int RES_ID_184 = 0x00000021;
	public  static final int RES_ID_185 = 0x00000012;
	public  static final int RES_ID_186 = 0x00000000;
	public  static final int RES_ID_187 = 0x00000002;
	public  static final int RES_ID_188 = 0x00000003;
	public  static final int RES_ID_189 = 0x00000008;
	public  static final int RES_ID_190 = 0x0000000d;
	public  static final int RES_ID_191 = 0x00000003;
	public  static final int RES_ID_192 = 0x0000001a;
	public  static final int RES_ID_193 = 0x00000022;
	public  static final int RES_ID_194 = 0x00000013;
	public  static final int RES_ID_195 = 0x00000001;
	/**
	 * Although written in hex, these are signed ints, and every RES_ID value is zero or positive.
	 * Widening one to long or comparing it with < never runs into a negative number.
	 */
	public  static final int RES_ID_196 = 0x00000000;
	public  static final int RES_ID_197 = 0x00000003;
	public  static final int RES_ID_198 = 0x00000004;
	public  static final int RES_ID_199 = 0x00000009;
	public  static final int RES_ID_200 = 0x0000000e;
	public  static final int RES_ID_201 = 0x00000004;
	public  static final int RES_ID_202 = 0x00000023;
	public  static final int RES_ID_203 = 0x00000014;
	public  static final int RES_ID_204 = 0x00000003;
	public  static final int RES_ID_205 = 0x00000001;
	public  static final int RES_ID_206 = 0x00000004;
	public  static final int RES_ID_207 = 0x00000005;
	public  static final int RES_ID_208 = 0x0000000a;
	public  static final int RES_ID_209 = 0x0000000f;
	public  static final int RES_ID_210 = 0x00000005;
	public  static final int RES_ID_211 = 0x00000000;
	public  static final int RES_ID_212 = 0x00000024;
	public  static final int RES_ID_213 = 0x00000015;
	public  static final int RES_ID_214 = 0x00000004;
	public  static final int RES_ID_215 = 0x00000002;
	public  static final int RES_ID_216 = 0x00000005;
	public  static final int RES_ID_217 = 0x00000006;
	public  static final int RES_ID_218 = 0x00000010;
	public  static final int RES_ID_219 = 0x00000006;
	public  static final int RES_ID_220 = 0x00000001;
	public  static final int RES_ID_221 = 0x00000025;
	public  static final int RES_ID_222 = 0x00000016;
	public  static final int RES_ID_223 = 0x00000005;
	public  static final int RES_ID_224 = 0x00000003;
	public  static final int RES_ID_225 = 0x00000006;
	public  static final int RES_ID_226 = 0x00000007;
	public  static final int RES_ID_227 = 0x00000011;
	public  static final int RES_ID_228 = 0x00000002;
	public  static final int RES_ID_229 = 0x00000026;
	public  static final int RES_ID_230 = 0x00000017;
	public  static final int RES_ID_231 = 0x00000006;
	public  static final int RES_ID_232 = 0x00000004;
	public  static final int RES_ID_233 = 0x00000007;
	public  static final int RES_ID_234 = 0x00000008;
	public  static final int RES_ID_235 = 0x00000012;
	public  static final int RES_ID_236 = 0x00000003;
	public  static final int RES_ID_237 = 0x00000027;
	public  static final int RES_ID_238 = 0x00000018;
	public  static final int RES_ID_239 = 0x00000007;
	public  static final int RES_ID_240 = 0x00000005;
	public  static final int RES_ID_241 = 0x00000008;
	public  static final int RES_ID_242 = 0x00000009;
	public  static final int RES_ID_243 = 0x00000000;
	public  static final int RES_ID_244 = 0x00000013;
	public  static final int RES_ID_245 = 0x00000004;
	public  static final int RES_ID_246 = 0x00000028;
	public  static final int RES_ID_247 = 0x00000019;
	public  static final int RES_ID_248 = 0x00000008;
	public  static final int RES_ID_249 = 0x00000006;
	public  static final int RES_ID_250 = 0x00000009;
	public  static final int RES_ID_251 = 0x0000000a;
	public  static final int RES_ID_252 = 0x00000001;
	public  static final int RES_ID_253 = 0x00000014;
	public  static final int RES_ID_254 = 0x00000000;
	public  static final int RES_ID_255 = 0x00000005;
	public  static final int RES_ID_256 = 0x00000029;
	public  static final int RES_ID_257 = 0x0000001a;
	public  static final int RES_ID_258 = 0x00000009;
	public  static final int RES_ID_259 = 0x00000007;
	public  static final int RES_ID_260 = 0x0000000a;
	public  static final int RES_ID_261 = 0x0000000b;
	public  static final int RES_ID_262 = 0x00000015;
	public  static final int RES_ID_263 = 0x00000001;
	public  static final int RES_ID_264 = 0x00000006;
	public  static final int RES_ID_265 = 0x0000002a;
	public  static final int RES_ID_266 = 0x0000000a;
	public  static final int RES_ID_267 = 0x00000008;
	public  static final int RES_ID_268 = 0x0000000b;
	public  static final int RES_ID_269 = 0x0000000c;
	public  static final int RES_ID_270 = 0x00000000;
	public  static final int RES_ID_271 = 0x00000016;
	public  static final int RES_ID_272 = 0x00000002;
	public  static final int RES_ID_273 = 0x00000007;
	public  static final int RES_ID_274 = 0x0000002b;
	public  static final int RES_ID_275 = 0x00000001;
	public  static final int RES_ID_276 = 0x0000000b;
	public  static final int RES_ID_277 = 0x00000009;
	public  static final int RES_ID_278 = 0x0000000c;
	public  static final int RES_ID_279 = 0x0000000d;
	public  static final int RES_ID_280 = 0x00000001;
	public  static final int RES_ID_281 = 0x00000017;
	public  static final int RES_ID_282 = 0x00000003;
	public  static final int RES_ID_283 = 0x00000008;
	public  static final int RES_ID_284 = 0x0000002c;
	public  static final int RES_ID_285 = 0x00000002;
	public  static final int RES_ID_286 = 0x0000000c;
	public  static final int RES_ID_287 = 0x0000000a;
	public  static final int RES_ID_288 = 0x0000000f;
	public  static final int RES_ID_289 = 0x0000000e;
	public  static final int RES_ID_290 = 0x00000018;
	public  static final int RES_ID_291 = 0x00000004;
	public  static final int RES_ID_292 = 0x00000009;
	public  static final int RES_ID_293 = 0x0000002d;
	public  static final int RES_ID_294 = 0x00000003;
	public  static final int RES_ID_295 = 0x0000000d;
	public  static final int RES_ID_296 = 0x0000000b;
	public  static final int RES_ID_297 = 0x00000010;
	public  static final int RES_ID_298 = 0x0000000f;
	public  static final int RES_ID_299 = 0x00000019;
	public  static final int RES_ID_300 = 0x00000005;
	public  static final int RES_ID_301 = 0x0000000a;
	/**
	 * 0x2e is 46. Because these fields are constant variables, an expression built only from them,
	 * such as RES_ID_302 + 1, is itself a constant expression and folds to 47 at compile time.
	 */
	public  static final int RES_ID_302 = 0x0000002e;
	public  static final int RES_ID_303 = 0x00000000;
	public  static final int RES_ID_304 = 0x00000004;
	public  static final int RES_ID_305 = 0x0000000e;
	public  static final int RES_ID_306 = 0x0000000c;
	public  static final int RES_ID_307 = 0x00000010;
	public  static final int RES_ID_308 = 0x00000000;
	public  static final int RES_ID_309 = 0x0000001a;
	public  static final int RES_ID_310 = 0x00000006;
	public  static final int RES_ID_311 = 0x0000000c;
	public  static final int RES_ID_312 = 0x0000002f;
	public  static final int RES_ID_313 = 0x00000001;
	public  static final int RES_ID_314 = 0x00000005;
	public  static final int RES_ID_315 = 0x0000000f;
	public  static final int RES_ID_316 = 0x0000000d;
	public  static final int RES_ID_317 = 0x00000000;
	public  static final int RES_ID_318 = 0x00000013;
	public  static final int RES_ID_319 = 0x00000001;
	public  static final int RES_ID_320 = 0x0000001b;
	public  static final int RES_ID_321 = 0x00000007;
	public  static final int RES_ID_322 = 0x0000000e;
	/**
	 * 0x30 is 48. From here the values 0x30 to 0x3d each occur once: 0x31 at RES_ID_332, 0x32 at
	 * RES_ID_341, 0x33 at RES_ID_348, 0x34 at RES_ID_357, 0x35 at RES_ID_366, 0x36 at RES_ID_374,
	 * 0x37 at RES_ID_381, 0x38 at RES_ID_387, 0x39 at RES_ID_394, 0x3a at RES_ID_402, 0x3b at
	 * RES_ID_409, 0x3c at RES_ID_418 and 0x3d at RES_ID_426.
	 */
	public  static final int RES_ID_323 = 0x00000030;
	public  static final int RES_ID_324 = 0x00000002;
	public  static final int RES_ID_325 = 0x00000006;
	public  static final int RES_ID_326 = 0x00000010;
	public  static final int RES_ID_327 = 0x0000000e;
	public  static final int RES_ID_328 = 0x00000014;
	public  static final int RES_ID_329 = 0x00000002;
	public  static final int RES_ID_330 = 0x0000001c;
	public  static final int RES_ID_331 = 0x00000008;
	public  static final int RES_ID_332 = 0x00000031;
	public  static final int RES_ID_333 = 0x00000003;
	public  static final int RES_ID_334 = 0x00000007;
	public  static final int RES_ID_335 = 0x00000011;
	public  static final int RES_ID_336 = 0x0000000f;
	public  static final int RES_ID_337 = 0x00000015;
	public  static final int RES_ID_338 = 0x0000001f;
	public  static final int RES_ID_339 = 0x00000009;
	public  static final int RES_ID_340 = 0x00000000;
	public  static final int RES_ID_341 = 0x00000032;
	public  static final int RES_ID_342 = 0x00000004;
	public  static final int RES_ID_343 = 0x00000008;
	public  static final int RES_ID_344 = 0x00000012;
	public  static final int RES_ID_345 = 0x00000010;
	public  static final int RES_ID_346 = 0x00000000;
	public  static final int RES_ID_347 = 0x00000020;
	public  static final int RES_ID_348 = 0x00000033;
	public  static final int RES_ID_349 = 0x00000005;
	public  static final int RES_ID_350 = 0x00000009;
	public  static final int RES_ID_351 = 0x00000013;
	public  static final int RES_ID_352 = 0x00000011;
	public  static final int RES_ID_353 = 0x00000000;
	public  static final int RES_ID_354 = 0x00000001;
	public  static final int RES_ID_355 = 0x00000021;
	public  static final int RES_ID_356 = 0x00000000;
	public  static final int RES_ID_357 = 0x00000034;
	public  static final int RES_ID_358 = 0x00000006;
	public  static final int RES_ID_359 = 0x00000014;
	public  static final int RES_ID_360 = 0x00000012;
	public  static final int RES_ID_361 = 0x00000000;
	public  static final int RES_ID_362 = 0x00000001;
	public  static final int RES_ID_363 = 0x00000002;
	public  static final int RES_ID_364 = 0x00000022;
	public  static final int RES_ID_365 = 0x00000001;
	public  static final int RES_ID_366 = 0x00000035;
	public  static final int RES_ID_367 = 0x00000007;
	public  static final int RES_ID_368 = 0x00000015;
	public  static final int RES_ID_369 = 0x00000013;
	public  static final int RES_ID_370 = 0x00000001;
	public  static final int RES_ID_371 = 0x00000002;
	public  static final int RES_ID_372 = 0x00000023;
	public  static final int RES_ID_373 = 0x00000002;
	public  static final int RES_ID_374 = 0x00000036;
	public  static final int RES_ID_375 = 0x00000008;
	public  static final int RES_ID_376 = 0x00000016;
	public  static final int RES_ID_377 = 0x00000014;
	public  static final int RES_ID_378 = 0x00000002;
	public  static final int RES_ID_379 = 0x00000003;
	public  static final int RES_ID_380 = 0x00000003;
	public  static final int RES_ID_381 = 0x00000037;
	public  static final int RES_ID_382 = 0x00000000;
	public  static final int RES_ID_383 = 0x00000017;
	public  static final int RES_ID_384 = 0x00000015;
	public  static final int RES_ID_385 = 0x00000000;
	public  static final int RES_ID_386 = 0x00000004;
	public  static final int RES_ID_387 = 0x00000038;
	public  static final int RES_ID_388 = 0x00000001;
	public  static final int RES_ID_389 = 0x00000018;
	public  static final int RES_ID_390 = 0x00000016;
	public  static final int RES_ID_391 = 0x00000001;
	public  static final int RES_ID_392 = 0x00000001;
	public  static final int RES_ID_393 = 0x00000005;
	public  static final int RES_ID_394 = 0x00000039;
	public  static final int RES_ID_395 = 0x00000000;
	public  static final int RES_ID_396 = 0x00000002;
	public  static final int RES_ID_397 = 0x00000019;
	public  static final int RES_ID_398 = 0x00000017;
	public  static final int RES_ID_399 = 0x00000002;
	public  static final int RES_ID_400 = 0x00000002;
	public  static final int RES_ID_401 = 0x00000006;
	public  static final int RES_ID_402 = 0x0000003a;
	public  static final int RES_ID_403 = 0x00000001;
	public  static final int RES_ID_404 = 0x00000003;
	public  static final int RES_ID_405 = 0x0000001a;
	public  static final int RES_ID_406 = 0x00000003;
	public  static final int RES_ID_407 = 0x00000003;
	public  static final int RES_ID_408 = 0x00000007;
	public  static final int RES_ID_409 = 0x0000003b;
	public  static final int RES_ID_410 = 0x00000002;
	public  static final int RES_ID_411 = 0x00000004;
	public  static final int RES_ID_412 = 0x0000001b;
	public  static final int RES_ID_413 = 0x00000000;
	public  static final int RES_ID_414 = 0x00000004;
	public  static final int RES_ID_415 = 0x00000004;
	public  static final int RES_ID_416 = 0x00000000;
	public  static final int RES_ID_417 = 0x00000008;
	public  static final int RES_ID_418 = 0x0000003c;
	public  static final int RES_ID_419 = 0x00000005;
	public  static final int RES_ID_420 = 0x0000001c;
	public  static final int RES_ID_421 = 0x00000001;
	public  static final int RES_ID_422 = 0x00000005;
	public  static final int RES_ID_423 = 0x00000000;
	public  static final int RES_ID_424 = 0x00000001;
	public  static final int RES_ID_425 = 0x00000009;
	/**
	 * 0x3d is 61, the last of the once-only values that start at RES_ID_323, and the last int
	 * constant before the arrays.
	 */
	public  static final int RES_ID_426 = 0x0000003d;
	
	/**
	 * Holds 29 values, so valid indexes run from 0 to 28. All of them start with 0x7f04 and are
	 * written in ascending order, which Arrays.binarySearch requires. Searching for 0x7f04019a
	 * returns 12, and searching for 0x7f040000 returns -1, since its insertion point is 0. The
	 * values of RES_IDS_5 other than 0x7f0400d8 also appear here.
	 */
	public static final int[] RES_IDS_1 = {0x7f040046, 0x7f04004d, 0x7f04004e, 0x7f040139, 0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f04013d, 0x7f04013e, 0x7f040167, 0x7f040179, 0x7f04017a, 0x7f04019a, 0x7f04020f, 0x7f040217, 0x7f04021d, 0x7f04021e, 0x7f040222, 0x7f04022f, 0x7f040247, 0x7f0402bd, 0x7f040337, 0x7f040367, 0x7f04036e, 0x7f04036f, 0x7f0403d8, 0x7f0403dc, 0x7f040456, 0x7f040464};
	/**
	 * A single-element array. Its one value, 0x010100b3, is also the first element of RES_IDS_44,
	 * RES_IDS_69 and RES_IDS_102. Each array initializer creates its own array, and final binds
	 * only the field, so writing RES_IDS_2[0] changes what every reader of RES_IDS_2 sees but
	 * leaves those other arrays unchanged.
	 */
	public static final int[] RES_IDS_2 = {0x010100b3};
	/**
	 * Its one value, 0x0101013f, also opens RES_IDS_27 and sits inside RES_IDS_39, RES_IDS_40,
	 * RES_IDS_42, RES_IDS_133 and RES_IDS_136. With one element, index 0 is the only valid
	 * position.
	 */
	public static final int[] RES_IDS_3 = {0x0101013f};
	/**
	 * Empty: its length is 0, a for-each loop over it runs no times, any index throws
	 * ArrayIndexOutOfBoundsException, and Arrays.binarySearch on it returns -1. RES_IDS_14 is also
	 * empty, but the two literals make two separate arrays, so RES_IDS_4 == RES_IDS_14 is false
	 * while Arrays.equals reports them equal.
	 */
	public static final int[] RES_IDS_4 = {};
	/**
	 * Six ascending values. Compared with RES_IDS_1, it adds 0x7f0400d8 at index 2 and keeps
	 * 0x7f040046, 0x7f04004d, 0x7f04020f, 0x7f0403dc and 0x7f040464 in the same relative order.
	 */
	public static final int[] RES_IDS_5 = {0x7f040046, 0x7f04004d, 0x7f0400d8, 0x7f04020f, 0x7f0403dc, 0x7f040464};
	public static final int[] RES_IDS_6 = {0x7f0401b5, 0x7f040237};
	/**
	 * Eight values: one starting 0x0101, placed before seven starting 0x7f04. Both groups are
	 * positive ints, because their top byte is below 0x80, so signed ascending order matches plain
	 * numeric order and a binary search over the mixed array still works. 0x010100f2 recurs in
	 * RES_IDS_129 and RES_IDS_143.
	 */
	public static final int[] RES_IDS_7 = {0x010100f2, 0x7f04008e, 0x7f040091, 0x7f0402b2, 0x7f0402b3, 0x7f040333, 0x7f0403a5, 0x7f0403ad};
	/**
	 * Six values, all starting 0x0101. RES_IDS_124 holds the same six in the same order, but they
	 * remain two arrays: Arrays.equals(RES_IDS_8, RES_IDS_124) is true, RES_IDS_8 == RES_IDS_124
	 * is false, and a change to an element of one is not seen through the other.
	 */
	public static final int[] RES_IDS_8 = {0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d};
	/**
	 * The value at index 1, 0x01010199, is also the first value of RES_IDS_10 and the only value
	 * of RES_IDS_125.
	 */
	public static final int[] RES_IDS_9 = {0x010100d0, 0x01010199};
	public static final int[] RES_IDS_10 = {0x01010199, 0x01010449, 0x0101044a, 0x0101044b};
	/**
	 * Nine values: three starting 0x0101 at indexes 0 to 2, then six starting 0x7f04 at indexes 3
	 * to 8. Because the two groups sort apart, the boundary can be found with
	 * Arrays.binarySearch(RES_IDS_11, 0x7f000000), which returns -4, meaning insertion point 3.
	 */
	public static final int[] RES_IDS_11 = {0x010100d4, 0x0101048f, 0x01010540, 0x7f04019a, 0x7f0401b6, 0x7f0402a7, 0x7f0402a8, 0x7f0402a9, 0x7f0403ce};
	public static final int[] RES_IDS_12 = {0x7f0403c5, 0x7f0403c6, 0x7f0403ca, 0x7f0403cb};
	/**
	 * Three consecutive values, so element i equals 0x7f0402a4 + i for i from 0 to 2.
	 */
	public static final int[] RES_IDS_13 = {0x7f0402a4, 0x7f0402a5, 0x7f0402a6};
	public static final int[] RES_IDS_14 = {};
	public static final int[] RES_IDS_15 = {0x01010119, 0x7f0403ba, 0x7f040453, 0x7f040454};
	/**
	 * Four values: 0x01010142, then the three consecutive values 0x7f04044d to 0x7f04044f.
	 * 0x01010142 recurs at index 2 of RES_IDS_127.
	 */
	public static final int[] RES_IDS_16 = {0x01010142, 0x7f04044d, 0x7f04044e, 0x7f04044f};
	/**
	 * Seven values, every one starting 0x0101. It shares only its first value, 0x01010034, with
	 * RES_IDS_18, which starts the same way but continues with 21 values from the 0x7f04 group.
	 */
	public static final int[] RES_IDS_17 = {0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393};
	/**
	 * Twenty-two values. Its last six are 0x7f0401fa, 0x7f040203, 0x7f040263, 0x7f0402ab,
	 * 0x7f040406 and 0x7f040437; RES_IDS_131 holds all of them except 0x7f040263 and 0x7f0402ab.
	 */
	public static final int[] RES_IDS_18 = {0x01010034, 0x7f04003f, 0x7f040040, 0x7f040041, 0x7f040042, 0x7f040043, 0x7f040186, 0x7f040187, 0x7f040188, 0x7f040189, 0x7f04018b, 0x7f04018c, 0x7f04018d, 0x7f04018e, 0x7f04019e, 0x7f0401d6, 0x7f0401fa, 0x7f040203, 0x7f040263, 0x7f0402ab, 0x7f040406, 0x7f040437};
	/**
	 * The longest array here, at 127 values, so indexes run from 0 to 126. Its first two values
	 * start 0x0101 and the other 125 start 0x7f04. The values 0x7f040000 to 0x7f04000c fill
	 * indexes 2 to 14 one apart, so in that run element i equals 0x7f040000 + (i - 2). The run
	 * breaks at index 15, which holds 0x7f04000e.
	 */
	public static final int[] RES_IDS_19 = {0x01010057, 0x010100ae, 0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000e, 0x7f04000f, 0x7f040010, 0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040025, 0x7f04002a, 0x7f04002b, 0x7f04002c, 0x7f04002d, 0x7f04003d, 0x7f040073, 0x7f040086, 0x7f040087, 0x7f040088, 0x7f040089, 0x7f04008a, 0x7f040093, 0x7f040094, 0x7f0400a5, 0x7f0400b0, 0x7f0400e5, 0x7f0400e6, 0x7f0400e7, 0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f040105, 0x7f040107, 0x7f04011d, 0x7f040148, 0x7f040176, 0x7f040177, 0x7f040178, 0x7f04017c, 0x7f040181, 0x7f040193, 0x7f040194, 0x7f040197, 0x7f040198, 0x7f040199, 0x7f04021d, 0x7f04022d, 0x7f0402ae, 0x7f0402af, 0x7f0402b0, 0x7f0402b1, 0x7f0402b4, 0x7f0402b5, 0x7f0402b6, 0x7f0402b7, 0x7f0402b8, 0x7f0402b9, 0x7f0402ba, 0x7f0402bb, 0x7f0402bc, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040366, 0x7f040368, 0x7f040373, 0x7f040375, 0x7f040376, 0x7f040377, 0x7f04038a, 0x7f04038b, 0x7f04038c, 0x7f04038d, 0x7f0403b7, 0x7f0403b8, 0x7f0403e3, 0x7f04041d, 0x7f04041f, 0x7f040420, 0x7f040421, 0x7f040423, 0x7f040424, 0x7f040425, 0x7f040426, 0x7f04042c, 0x7f04042d, 0x7f040467, 0x7f040468, 0x7f04046a, 0x7f04046b, 0x7f04048f, 0x7f040498, 0x7f040499, 0x7f04049a, 0x7f04049b, 0x7f04049c, 0x7f04049d, 0x7f04049e, 0x7f04049f, 0x7f0404a0, 0x7f0404a1};
	/**
	 * Twenty-seven values, all from the 0x7f04 group. Indexes 2 to 6 hold 0x7f040051 to
	 * 0x7f040055, and indexes 7 to 17 hold 0x7f040057 to 0x7f040061. A search for 0x7f040056
	 * therefore misses and returns -8, insertion point 7.
	 */
	public static final int[] RES_IDS_20 = {0x7f04003c, 0x7f040047, 0x7f040051, 0x7f040052, 0x7f040053, 0x7f040054, 0x7f040055, 0x7f040057, 0x7f040058, 0x7f040059, 0x7f04005a, 0x7f04005b, 0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f04005f, 0x7f040060, 0x7f040061, 0x7f04021f, 0x7f040220, 0x7f040262, 0x7f0402f7, 0x7f0402fb, 0x7f04033d, 0x7f04033f, 0x7f04048d, 0x7f04048e};
	/**
	 * Ten values. The only one starting 0x0101 is at index 0, so indexes 1 to 9 hold the 0x7f04
	 * values in ascending order.
	 */
	public static final int[] RES_IDS_21 = {0x01010139, 0x7f040214, 0x7f040230, 0x7f040236, 0x7f040303, 0x7f04039d, 0x7f04039f, 0x7f040473, 0x7f040476, 0x7f04047d};
	/**
	 * Seventeen values with no entry starting 0x0101. Indexes 3 to 9 hold the consecutive run
	 * 0x7f0401c8 to 0x7f0401ce. The trio 0x7f040349, 0x7f04034b and 0x7f04034c at indexes 13 to 15
	 * also appears together in RES_IDS_24 and RES_IDS_61.
	 */
	public static final int[] RES_IDS_22 = {0x7f040029, 0x7f04004f, 0x7f04019a, 0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f040218, 0x7f040300, 0x7f040336, 0x7f040349, 0x7f04034b, 0x7f04034c, 0x7f04037d};
	public static final int[] RES_IDS_23 = {0x01010140, 0x7f040131, 0x7f040241, 0x7f040390, 0x7f040398};
	/**
	 * Twenty-four values. Its first five, 0x0101011f, 0x01010120, 0x01010440, 0x7f04004f and
	 * 0x7f040068, are also the first five of RES_IDS_118. At index 5 the arrays diverge, holding
	 * 0x7f040069 here and 0x7f04014a there.
	 */
	public static final int[] RES_IDS_24 = {0x0101011f, 0x01010120, 0x01010440, 0x7f04004f, 0x7f040068, 0x7f040069, 0x7f04006a, 0x7f04006b, 0x7f04006c, 0x7f04006e, 0x7f04006f, 0x7f040070, 0x7f040071, 0x7f04020a, 0x7f0402c2, 0x7f0402c3, 0x7f0402c4, 0x7f040349, 0x7f04034b, 0x7f04034c, 0x7f040350, 0x7f040390, 0x7f040398, 0x7f04039c};
	public static final int[] RES_IDS_25 = {0x7f04002e};
	public static final int[] RES_IDS_26 = {0x7f040372, 0x7f04039b};
	/**
	 * Thirteen values. Its last five are 0x7f04013f, 0x7f040140, 0x7f040142, 0x7f040143 and
	 * 0x7f040145; all of them are in RES_IDS_117, which also holds 0x7f040141 and 0x7f040144 and
	 * so has the full run of seven.
	 */
	public static final int[] RES_IDS_27 = {0x0101013f, 0x01010140, 0x7f040097, 0x7f040098, 0x7f040099, 0x7f04009b, 0x7f04009c, 0x7f04009d, 0x7f04013f, 0x7f040140, 0x7f040142, 0x7f040143, 0x7f040145};
	public static final int[] RES_IDS_28 = {0x7f04009f};
	public static final int[] RES_IDS_29 = {0x01010108, 0x7f0400a2, 0x7f0400a3, 0x7f0400a4};
	/**
	 * Forty-two values: seven starting 0x0101 at indexes 0 to 6, and 35 starting 0x7f04 from index
	 * 7 on. The run 0x7f0400d1 to 0x7f0400d7 sits at indexes 25 to 31, element i being 0x7f0400d1
	 * + (i - 25).
	 */
	public static final int[] RES_IDS_30 = {0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5, 0x7f0400a8, 0x7f0400a9, 0x7f0400ad, 0x7f0400ae, 0x7f0400b1, 0x7f0400b2, 0x7f0400b3, 0x7f0400b5, 0x7f0400b6, 0x7f0400b7, 0x7f0400b8, 0x7f0400b9, 0x7f0400ba, 0x7f0400bb, 0x7f0400c0, 0x7f0400c1, 0x7f0400c2, 0x7f0400c4, 0x7f0400d1, 0x7f0400d2, 0x7f0400d3, 0x7f0400d4, 0x7f0400d5, 0x7f0400d6, 0x7f0400d7, 0x7f0401aa, 0x7f040215, 0x7f040223, 0x7f040227, 0x7f04037f, 0x7f040390, 0x7f040398, 0x7f0403a2, 0x7f04042e, 0x7f040438};
	/**
	 * Seven values. Its fifth and seventh entries, 0x7f04038e and 0x7f0403af, are also the last
	 * two values of RES_IDS_76.
	 */
	public static final int[] RES_IDS_31 = {0x7f0400a7, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f04038e, 0x7f0403ae, 0x7f0403af};
	public static final int[] RES_IDS_32 = {0x7f040231, 0x7f040233, 0x7f040235};
	public static final int[] RES_IDS_33 = {0x7f0400cd, 0x7f0400d0};
	public static final int[] RES_IDS_34 = {0x7f0400ce, 0x7f0402e1, 0x7f04038f};
	/**
	 * Twenty-four values, all from the 0x7f04 group, with the run 0x7f0401b8 to 0x7f0401bf at
	 * indexes 4 to 11. Its value 0x7f040456 also appears in RES_IDS_1 and RES_IDS_135.
	 */
	public static final int[] RES_IDS_35 = {0x7f0400dc, 0x7f0400dd, 0x7f0400de, 0x7f040146, 0x7f0401b8, 0x7f0401b9, 0x7f0401ba, 0x7f0401bb, 0x7f0401bc, 0x7f0401bd, 0x7f0401be, 0x7f0401bf, 0x7f0401c7, 0x7f040205, 0x7f0402fa, 0x7f040384, 0x7f040386, 0x7f0403cf, 0x7f040456, 0x7f040458, 0x7f040459, 0x7f040460, 0x7f040463, 0x7f040466};
	public static final int[] RES_IDS_36 = {0x7f04026c, 0x7f04026d};
	public static final int[] RES_IDS_37 = {0x010101a5, 0x0101031f, 0x01010647, 0x7f04002f, 0x7f04025e};
	/**
	 * Four values. The first three, 0x01010107, 0x7f04008b and 0x7f040095, are also in RES_IDS_80,
	 * which does not hold 0x7f040096.
	 */
	public static final int[] RES_IDS_38 = {0x01010107, 0x7f04008b, 0x7f040095, 0x7f040096};
	/**
	 * 109 values, indexes 0 to 108: 27 starting 0x0101, then 82 starting 0x7f04. The 42-value run
	 * 0x7f04026e to 0x7f040297 occupies indexes 52 to 93. The next value, 0x7f040299 at index 94,
	 * steps over 0x7f040298, a value that RES_IDS_44 holds.
	 */
	public static final int[] RES_IDS_39 = {0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f040034, 0x7f040063, 0x7f040064, 0x7f040065, 0x7f0400a1, 0x7f040135, 0x7f040185, 0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9, 0x7f0401ea, 0x7f0401eb, 0x7f0401ec, 0x7f0401ed, 0x7f0401ee, 0x7f0401ef, 0x7f0401f0, 0x7f0401f1, 0x7f0401f2, 0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f0401f7, 0x7f0401f8, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 0x7f040283, 0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297, 0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f04032d, 0x7f04032e, 0x7f040359, 0x7f040360, 0x7f040481, 0x7f040483, 0x7f040490};
	/**
	 * Ninety values. It shares with RES_IDS_39 the runs 0x7f0401e6 to 0x7f0401f2, 0x7f0401f4 to
	 * 0x7f0401f8 and 0x7f04026e to 0x7f040297. Its 0x0101 entries differ, including 0x010100d5 to
	 * 0x010100d9, and it adds 0x7f040132, 0x7f040266 and 0x7f0402a3.
	 */
	public static final int[] RES_IDS_40 = {0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100dc, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010103b3, 0x010103b4, 0x01010440, 0x7f040063, 0x7f040064, 0x7f040065, 0x7f0400a1, 0x7f040132, 0x7f040135, 0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9, 0x7f0401ea, 0x7f0401eb, 0x7f0401ec, 0x7f0401ed, 0x7f0401ee, 0x7f0401ef, 0x7f0401f0, 0x7f0401f1, 0x7f0401f2, 0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f0401f7, 0x7f0401f8, 0x7f040266, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 0x7f040283, 0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297, 0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402a3};
	public static final int[] RES_IDS_41 = {0x7f040137, 0x7f040364};
	/**
	 * 111 values. By content it is RES_IDS_39 with 0x010101b5 and 0x010101b6 inserted at indexes
	 * 13 and 14 and 0x7f040175 inserted at index 35, and without RES_IDS_39's last value,
	 * 0x7f040490. Every later entry shifts by up to three positions, so indexes from one array
	 * cannot be reused on the other.
	 */
	public static final int[] RES_IDS_42 = {0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f040034, 0x7f040063, 0x7f040064, 0x7f040065, 0x7f0400a1, 0x7f040135, 0x7f040175, 0x7f040185, 0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9, 0x7f0401ea, 0x7f0401eb, 0x7f0401ec, 0x7f0401ed, 0x7f0401ee, 0x7f0401ef, 0x7f0401f0, 0x7f0401f1, 0x7f0401f2, 0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f0401f7, 0x7f0401f8, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 0x7f040283, 0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297, 0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f04032d, 0x7f04032e, 0x7f040359, 0x7f040360, 0x7f040481, 0x7f040483};
	public static final int[] RES_IDS_43 = {0x7f04025d, 0x7f0403cd};
	public static final int[] RES_IDS_44 = {0x010100b3, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f040298, 0x7f0402a1, 0x7f0402a2};
	/**
	 * Nine values: 0x7f04003b, then 0x7f040161 to 0x7f040166 at indexes 1 to 6, then 0x7f040168
	 * and 0x7f040169 at indexes 7 and 8.
	 */
	public static final int[] RES_IDS_45 = {0x7f04003b, 0x7f040161, 0x7f040162, 0x7f040163, 0x7f040164, 0x7f040165, 0x7f040166, 0x7f040168, 0x7f040169};
	public static final int[] RES_IDS_46 = {0x7f040039, 0x7f04003a, 0x7f040062, 0x7f0400e4, 0x7f04018a, 0x7f040209, 0x7f0403b6, 0x7f04043a};
	/**
	 * Only 0x7f04019a, a value also found in RES_IDS_1, RES_IDS_11, RES_IDS_22 and RES_IDS_48,
	 * among others. Arrays.binarySearch(RES_IDS_47, 0x7f04019a) returns 0.
	 */
	public static final int[] RES_IDS_47 = {0x7f04019a};
	public static final int[] RES_IDS_48 = {0x7f0400db, 0x7f04019a, 0x7f0401c0, 0x7f0401c1, 0x7f040215, 0x7f0403a2, 0x7f0403a6};
	public static final int[] RES_IDS_49 = {0x7f040066, 0x7f040067};
	public static final int[] RES_IDS_50 = {0x0101000e, 0x7f04004f, 0x7f040050, 0x7f040072, 0x7f04019a, 0x7f0401aa, 0x7f0401cf, 0x7f0401d0, 0x7f040215, 0x7f040221, 0x7f0402f9, 0x7f04036d, 0x7f04037f, 0x7f040390, 0x7f040398, 0x7f0403a2, 0x7f040489};
	/**
	 * Its single value, 0x7f040066, is the first element of RES_IDS_49, so by content this array
	 * equals Arrays.copyOf(RES_IDS_49, 1).
	 */
	public static final int[] RES_IDS_51 = {0x7f040066};
	public static final int[] RES_IDS_52 = {0x7f040252, 0x7f0402ac};
	public static final int[] RES_IDS_53 = {0x7f0401fb, 0x7f0401fc, 0x7f0401fd, 0x7f0401fe, 0x7f0401ff, 0x7f040200, 0x7f040201};
	public static final int[] RES_IDS_54 = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0401f9, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f040488};
	public static final int[] RES_IDS_55 = {0x01010109, 0x01010200, 0x7f040207};
	public static final int[] RES_IDS_56 = {0x01010003, 0x010100d0, 0x010100d1};
	/**
	 * RES_IDS_56 without its middle value, 0x010100d0. Searching this array for 0x010100d0 returns
	 * -2, insertion point 1.
	 */
	public static final int[] RES_IDS_57 = {0x01010003, 0x010100d1};
	public static final int[] RES_IDS_58 = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
	public static final int[] RES_IDS_59 = {0x010101a5, 0x01010514};
	public static final int[] RES_IDS_60 = {0x7f040031, 0x7f040085, 0x7f040147, 0x7f04015c, 0x7f040347, 0x7f040380, 0x7f040381, 0x7f040382, 0x7f040492};
	/**
	 * Eight values. Every one except 0x7f04034e also appears in RES_IDS_24.
	 */
	public static final int[] RES_IDS_61 = {0x7f0402c2, 0x7f0402c3, 0x7f0402c4, 0x7f040349, 0x7f04034b, 0x7f04034c, 0x7f04034e, 0x7f040350};
	/**
	 * Eighteen values. Indexes 1 to 11 hold exactly the 11 values of RES_IDS_137, so
	 * Arrays.copyOfRange(RES_IDS_62, 1, 12) has the same contents as RES_IDS_137. Unlike
	 * RES_IDS_63 and RES_IDS_65, it keeps 0x01010320 and 0x01010321, and it ends at 0x7f040483.
	 */
	public static final int[] RES_IDS_62 = {0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f040160, 0x7f040208, 0x7f04032d, 0x7f04032f, 0x7f040481, 0x7f040483};
	/**
	 * Twenty values whose first 16 match RES_IDS_65 position by position. The two part at index
	 * 16, which holds 0x7f040494 here and 0x7f040493 there, so the two arrays are not
	 * interchangeable when read by index.
	 */
	public static final int[] RES_IDS_63 = {0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f040160, 0x7f040208, 0x7f04032d, 0x7f04032f, 0x7f040481, 0x7f040483, 0x7f040494, 0x7f040495, 0x7f040496, 0x7f040497};
	public static final int[] RES_IDS_64 = {0x7f040160, 0x7f040185, 0x7f040208, 0x7f04025b, 0x7f04032f, 0x7f040359, 0x7f04035b, 0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f0403b0, 0x7f040481};
	/**
	 * Ends with 0x7f040493 to 0x7f040496 at indexes 16 to 19, each value one below the entry at
	 * the same index in RES_IDS_63.
	 */
	public static final int[] RES_IDS_65 = {0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f040160, 0x7f040208, 0x7f04032d, 0x7f04032f, 0x7f040481, 0x7f040483, 0x7f040493, 0x7f040494, 0x7f040495, 0x7f040496};
	public static final int[] RES_IDS_66 = {0x7f040208, 0x7f04032f, 0x7f040330, 0x7f040331, 0x7f040340, 0x7f040342, 0x7f040343, 0x7f040485, 0x7f040486, 0x7f040487};
	/**
	 * Sixty-seven values. Unlike RES_IDS_39, RES_IDS_40 and RES_IDS_42, it does not hold
	 * 0x7f04028d: its run from 0x7f04026e stops at 0x7f04028c and resumes at 0x7f04028e, so a
	 * binary search here for 0x7f04028d returns a negative result.
	 */
	public static final int[] RES_IDS_67 = {0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5, 0x010103b6, 0x7f040063, 0x7f040064, 0x7f040065, 0x7f0400a1, 0x7f040135, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 0x7f040283, 0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297, 0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402f8, 0x7f0402fd, 0x7f040302, 0x7f040306};
	public static final int[] RES_IDS_68 = {0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f04017a, 0x7f04017f, 0x7f0402fe, 0x7f0403a0};
	public static final int[] RES_IDS_69 = {0x010100b3, 0x010100f4, 0x010100f5, 0x01010181};
	public static final int[] RES_IDS_70 = {0x7f04022e, 0x7f040232, 0x7f04047c};
	public static final int[] RES_IDS_71 = {0x010102ac, 0x010102ad};
	public static final int[] RES_IDS_72 = {0x7f040048, 0x7f040049, 0x7f04004a, 0x7f04004b, 0x7f04004f};
	public static final int[] RES_IDS_73 = {0x7f0402c5, 0x7f0402c6, 0x7f0402c7, 0x7f0402c8, 0x7f0402c9, 0x7f0402ca};
	public static final int[] RES_IDS_74 = {0x01010220, 0x0101048c, 0x7f040192, 0x7f0403a9, 0x7f0403aa, 0x7f0403ab, 0x7f0403ac};
	/**
	 * Twenty-two values. The run 0x010101b7 to 0x010101ba at indexes 1 to 4 also forms the first
	 * four values of RES_IDS_78.
	 */
	public static final int[] RES_IDS_75 = {0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f04004f, 0x7f040050, 0x7f040150, 0x7f04019a, 0x7f040222, 0x7f040224, 0x7f040225, 0x7f040226, 0x7f040228, 0x7f040229, 0x7f04037f, 0x7f040390, 0x7f040398, 0x7f0403d0, 0x7f0403d1, 0x7f040465};
	public static final int[] RES_IDS_76 = {0x0101000e, 0x7f0400a6, 0x7f04038e, 0x7f0403af};
	public static final int[] RES_IDS_77 = {0x0101020d, 0x7f04004f, 0x7f04016a, 0x7f04016b, 0x7f04016c, 0x7f04016d, 0x7f04033c, 0x7f040374, 0x7f0404a2, 0x7f0404a3, 0x7f0404a4};
	public static final int[] RES_IDS_78 = {0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f04023f, 0x7f04024b, 0x7f04024c, 0x7f040253, 0x7f040254, 0x7f040259};
	public static final int[] RES_IDS_79 = {0x010101e5, 0x7f04009a, 0x7f0400a8, 0x7f0400aa, 0x7f0400ab, 0x7f0400ac, 0x7f0400ad, 0x7f04037f, 0x7f040390, 0x7f040398, 0x7f0403c7, 0x7f0403d0, 0x7f0403d1};
	/**
	 * Eleven values. RES_IDS_83 holds two of them, 0x7f040095 and 0x7f04048b. RES_IDS_128 holds
	 * only 0x7f04048b, which is the largest value here and sits at index 10.
	 */
	public static final int[] RES_IDS_80 = {0x01010107, 0x7f04008b, 0x7f04008d, 0x7f04008f, 0x7f040090, 0x7f040095, 0x7f0400a0, 0x7f0400af, 0x7f0401ab, 0x7f0401b2, 0x7f04048b};
	public static final int[] RES_IDS_81 = {0x7f0403c8, 0x7f0403c9};
	public static final int[] RES_IDS_82 = {0x7f04017b, 0x7f04017d, 0x7f04017e, 0x7f040180, 0x7f040264};
	public static final int[] RES_IDS_83 = {0x7f040095, 0x7f04048b};
	/**
	 * Just the pair 0x7f040390 and 0x7f040398. The same two values also appear in longer arrays
	 * such as RES_IDS_23, RES_IDS_24, RES_IDS_30 and RES_IDS_133.
	 */
	public static final int[] RES_IDS_84 = {0x7f040390, 0x7f040398};
	public static final int[] RES_IDS_85 = {0x7f04043e, 0x7f04043f, 0x7f040440, 0x7f040441, 0x7f040477, 0x7f040478, 0x7f040479};
	/**
	 * RES_IDS_86 and RES_IDS_87 differ only at index 0, holding 0x010104b6 here and 0x01010034
	 * there. Indexes 1 and 2 hold 0x0101057f and 0x7f0402ab in both.
	 */
	public static final int[] RES_IDS_86 = {0x010104b6, 0x0101057f, 0x7f0402ab};
	public static final int[] RES_IDS_87 = {0x01010034, 0x0101057f, 0x7f0402ab};
	public static final int[] RES_IDS_88 = {0x7f04004f, 0x7f0400cf, 0x7f04025c};
	public static final int[] RES_IDS_89 = {0x7f0402be, 0x7f0402c0, 0x7f040336, 0x7f0403d9, 0x7f040457};
	/**
	 * RES_IDS_91 holds 0x0101000e, 0x010100d0, 0x01010194, 0x010101de and 0x010101df from this
	 * array, but not 0x010101e0, the last value here.
	 */
	public static final int[] RES_IDS_90 = {0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0};
	/**
	 * Twenty-three values: thirteen starting 0x0101 at indexes 0 to 12, then ten starting 0x7f04
	 * at indexes 13 to 22.
	 */
	public static final int[] RES_IDS_91 = {0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f04000d, 0x7f040021, 0x7f040023, 0x7f040030, 0x7f040138, 0x7f040228, 0x7f040229, 0x7f04033e, 0x7f04039e, 0x7f04046d};
	public static final int[] RES_IDS_92 = {0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f04036c, 0x7f0403d2};
	/**
	 * Six consecutive values, so element i equals 0x7f040307 + i for i from 0 to 5.
	 */
	public static final int[] RES_IDS_93 = {0x7f040307, 0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c};
	public static final int[] RES_IDS_94 = {0x7f040034, 0x7f040185, 0x7f04032c, 0x7f04032e, 0x7f040359, 0x7f040481};
	public static final int[] RES_IDS_95 = {0x7f040341, 0x7f040344};
	public static final int[] RES_IDS_96 = {0x7f040037, 0x7f04015d, 0x7f040266, 0x7f04030d, 0x7f04032d, 0x7f0403a3};
	public static final int[] RES_IDS_97 = {0x7f04016e, 0x7f040267};
	public static final int[] RES_IDS_98 = {0x7f040403, 0x7f040404, 0x7f040405};
	public static final int[] RES_IDS_99 = {0x01010155, 0x01010159, 0x010101a5, 0x7f0402c1, 0x7f040390};
	public static final int[] RES_IDS_100 = {0x7f040024, 0x7f04004f, 0x7f04019a, 0x7f04023d, 0x7f04023e, 0x7f040243, 0x7f040244, 0x7f040248, 0x7f040249, 0x7f04024a, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f040261, 0x7f0402ff};
	public static final int[] RES_IDS_101 = {0x7f04020e, 0x7f040246, 0x7f040301, 0x7f040349, 0x7f04034e, 0x7f040350, 0x7f040390, 0x7f040398};
	/**
	 * Thirty-six values. The run 0x7f04024a to 0x7f040251 occupies indexes 16 to 23, so element 20
	 * is 0x7f04024e.
	 */
	public static final int[] RES_IDS_102 = {0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f, 0x7f040075, 0x7f04017d, 0x7f04017e, 0x7f040190, 0x7f04019a, 0x7f04020e, 0x7f04023e, 0x7f040240, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040255, 0x7f040257, 0x7f040259, 0x7f04025a, 0x7f0402ff, 0x7f040390, 0x7f040398, 0x7f0403d3, 0x7f0403d4, 0x7f0403d5, 0x7f0403d6, 0x7f04046e};
	public static final int[] RES_IDS_103 = {0x7f0400cc, 0x7f040402};
	public static final int[] RES_IDS_104 = {0x7f040182, 0x7f040183, 0x7f040184, 0x7f0402aa, 0x7f0402f4, 0x7f0402fc, 0x7f040332, 0x7f04033a, 0x7f040345, 0x7f04046f, 0x7f040470, 0x7f040471};
	public static final int[] RES_IDS_105 = {0x01010176, 0x010102c9, 0x7f040346};
	public static final int[] RES_IDS_106 = {0x7f0403c4};
	public static final int[] RES_IDS_107 = {0x010100dc, 0x0101031f, 0x7f04028d, 0x7f04032d, 0x7f040490};
	public static final int[] RES_IDS_108 = {0x7f0402e1};
	public static final int[] RES_IDS_109 = {0x7f040304, 0x7f04048c};
	public static final int[] RES_IDS_110 = {0x7f040348, 0x7f04034f};
	public static final int[] RES_IDS_111 = {0x010100c4, 0x010100eb, 0x010100f1, 0x7f0401d1, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f040268, 0x7f04037e, 0x7f0403b5, 0x7f0403bb};
	public static final int[] RES_IDS_112 = {0x7f040238};
	public static final int[] RES_IDS_113 = {0x7f04006d};
	public static final int[] RES_IDS_114 = {0x01010034, 0x0101014f, 0x01010150, 0x7f04004f, 0x7f04016f, 0x7f040171, 0x7f04019a, 0x7f040206, 0x7f040216, 0x7f040336, 0x7f0403d0, 0x7f0403d1, 0x7f040455};
	public static final int[] RES_IDS_115 = {0x01010034, 0x010100da, 0x0101011f, 0x0101014f, 0x01010150, 0x01010220, 0x01010264, 0x7f040032, 0x7f040033, 0x7f04003e, 0x7f040045, 0x7f04004f, 0x7f0400d1, 0x7f040130, 0x7f040170, 0x7f04020b, 0x7f04020e, 0x7f040216, 0x7f04022a, 0x7f040265, 0x7f040370, 0x7f040371, 0x7f040387, 0x7f040388, 0x7f040389, 0x7f0403d7, 0x7f0403e0, 0x7f04048a, 0x7f040491};
	/**
	 * Ten values in two runs of five: 0x7f04014b to 0x7f04014f at indexes 0 to 4, and 0x7f040151
	 * to 0x7f040155 at indexes 5 to 9. A search for 0x7f040150 returns -6, insertion point 5.
	 */
	public static final int[] RES_IDS_116 = {0x7f04014b, 0x7f04014c, 0x7f04014d, 0x7f04014e, 0x7f04014f, 0x7f040151, 0x7f040152, 0x7f040153, 0x7f040154, 0x7f040155};
	public static final int[] RES_IDS_117 = {0x7f04013f, 0x7f040140, 0x7f040141, 0x7f040142, 0x7f040143, 0x7f040144, 0x7f040145, 0x7f040390, 0x7f040398, 0x7f0403d0, 0x7f0403d1};
	public static final int[] RES_IDS_118 = {0x0101011f, 0x01010120, 0x01010440, 0x7f04004f, 0x7f040068, 0x7f04014a, 0x7f040390, 0x7f040398};
	/**
	 * Thirty values: five starting 0x0101, then 25 starting 0x7f04 in short runs. The last run,
	 * 0x7f04047a to 0x7f04047c, sits at indexes 27 to 29, and 0x7f04047c is also the last value of
	 * RES_IDS_70.
	 */
	public static final int[] RES_IDS_119 = {0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df, 0x7f04020c, 0x7f04020d, 0x7f04025f, 0x7f040260, 0x7f040305, 0x7f04043b, 0x7f04043c, 0x7f04043d, 0x7f040442, 0x7f040443, 0x7f040444, 0x7f040448, 0x7f040449, 0x7f04044a, 0x7f04044b, 0x7f04044c, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040473, 0x7f040474, 0x7f040475, 0x7f04047a, 0x7f04047b, 0x7f04047c};
	public static final int[] RES_IDS_120 = {0x7f0403b2, 0x7f0403b3, 0x7f0403b4};
	public static final int[] RES_IDS_121 = {0x0101011f, 0x7f040022, 0x7f040035, 0x7f04004c, 0x7f04004f, 0x7f040050, 0x7f04019a, 0x7f0402f5, 0x7f040390, 0x7f040398};
	public static final int[] RES_IDS_122 = {0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f040367};
	public static final int[] RES_IDS_123 = {0x010100d0, 0x7f040136};
	public static final int[] RES_IDS_124 = {0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d};
	public static final int[] RES_IDS_125 = {0x01010199};
	public static final int[] RES_IDS_126 = {0x7f040172};
	public static final int[] RES_IDS_127 = {0x01010124, 0x01010125, 0x01010142, 0x7f0403a4, 0x7f0403b9, 0x7f0403e1, 0x7f0403e2, 0x7f0403e4, 0x7f040445, 0x7f040446, 0x7f040447, 0x7f040472, 0x7f04047e, 0x7f04047f};
	public static final int[] RES_IDS_128 = {0x7f04048b};
	public static final int[] RES_IDS_129 = {0x01010002, 0x010100f2, 0x0101014f};
	/**
	 * Twenty-seven values from the 0x7f04 group. 0x7f0403e5 to 0x7f0403fa fill indexes 0 to 21,
	 * then 0x7f0403fc, 0x7f0403fd, 0x7f0403ff, 0x7f040400 and 0x7f040401 fill indexes 22 to 26.
	 * Within the first run, element i equals 0x7f0403e5 + i, so index 10 holds 0x7f0403ef.
	 */
	public static final int[] RES_IDS_130 = {0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f0403e9, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec, 0x7f0403ed, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2, 0x7f0403f3, 0x7f0403f4, 0x7f0403f5, 0x7f0403f6, 0x7f0403f7, 0x7f0403f8, 0x7f0403f9, 0x7f0403fa, 0x7f0403fc, 0x7f0403fd, 0x7f0403ff, 0x7f040400, 0x7f040401};
	public static final int[] RES_IDS_131 = {0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f0401fa, 0x7f040203, 0x7f040406, 0x7f040437};
	public static final int[] RES_IDS_132 = {0x7f040432};
	/**
	 * Seventy-four values: seven starting 0x0101, then 67 starting 0x7f04. The run 0x7f04007a to
	 * 0x7f040084 fills indexes 7 to 17, and the pair 0x7f040390 and 0x7f040398 sits at indexes 62
	 * and 63.
	 */
	public static final int[] RES_IDS_133 = {0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x01010157, 0x0101015a, 0x7f04007a, 0x7f04007b, 0x7f04007c, 0x7f04007d, 0x7f04007e, 0x7f04007f, 0x7f040080, 0x7f040081, 0x7f040082, 0x7f040083, 0x7f040084, 0x7f040156, 0x7f040157, 0x7f040158, 0x7f040159, 0x7f04015a, 0x7f04015b, 0x7f04015e, 0x7f04015f, 0x7f0401a0, 0x7f0401a1, 0x7f0401a2, 0x7f0401a3, 0x7f0401a4, 0x7f0401a5, 0x7f0401a6, 0x7f0401a7, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b3, 0x7f0401b4, 0x7f0401b7, 0x7f040210, 0x7f040211, 0x7f040212, 0x7f040213, 0x7f040219, 0x7f04021a, 0x7f04021b, 0x7f04021c, 0x7f040354, 0x7f040355, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040361, 0x7f040362, 0x7f040363, 0x7f040369, 0x7f04036a, 0x7f04036b, 0x7f040390, 0x7f040398, 0x7f0403bd, 0x7f0403be, 0x7f0403bf, 0x7f0403c0, 0x7f0403c1, 0x7f0403c2, 0x7f0403c3, 0x7f0403dd, 0x7f0403de, 0x7f0403df};
	public static final int[] RES_IDS_134 = {0x01010034, 0x7f0401a8, 0x7f0401a9};
	/**
	 * Thirty values. It shares the run 0x7f040139 to 0x7f04013e with RES_IDS_1; the run sits at
	 * indexes 5 to 10 here and at indexes 3 to 8 there.
	 */
	public static final int[] RES_IDS_135 = {0x010100af, 0x01010140, 0x7f04008c, 0x7f0400d9, 0x7f0400da, 0x7f040139, 0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f04013d, 0x7f04013e, 0x7f0402bd, 0x7f0402bf, 0x7f0402f6, 0x7f0402ff, 0x7f040334, 0x7f040335, 0x7f040367, 0x7f0403d8, 0x7f0403da, 0x7f0403db, 0x7f040456, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 0x7f040461, 0x7f040462};
	public static final int[] RES_IDS_136 = {0x01010034, 0x01010098, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140, 0x0101014f, 0x7f04004f, 0x7f0403a1};
	/**
	 * Eleven values, all starting 0x0101, with 0x01010320 to 0x01010328 at indexes 0 to 8.
	 * RES_IDS_62 contains this whole array as the slice at its indexes 1 to 11.
	 */
	public static final int[] RES_IDS_137 = {0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440};
	public static final int[] RES_IDS_138 = {0x010100d0, 0x7f040044, 0x7f040133, 0x7f040134, 0x7f040195, 0x7f040267, 0x7f04032a, 0x7f040359, 0x7f0403bc, 0x7f040480, 0x7f040482};
	public static final int[] RES_IDS_139 = {0x7f040136, 0x7f040379, 0x7f04037a, 0x7f04037b, 0x7f04037c};
	/**
	 * Five values. It opens with 0x01010000, the smallest value in any array here, so that value
	 * sorts before every other entry.
	 */
	public static final int[] RES_IDS_140 = {0x01010000, 0x010100da, 0x7f04034a, 0x7f04034d, 0x7f040439};
	/**
	 * Three values. 0x7f04004f and 0x7f040050 at indexes 1 and 2 also sit side by side in
	 * RES_IDS_50, RES_IDS_75 and RES_IDS_121.
	 */
	public static final int[] RES_IDS_141 = {0x010100d4, 0x7f04004f, 0x7f040050};
	/**
	 * Only 0x010100c4, which is also the first value of RES_IDS_39, RES_IDS_40, RES_IDS_42,
	 * RES_IDS_67 and RES_IDS_111.
	 */
	public static final int[] RES_IDS_142 = {0x010100c4};
	/**
	 * The last array: three values in ascending order. 0x010100d0 at index 0 also leads
	 * RES_IDS_123 and RES_IDS_138, and 0x010100f2 at index 1 recurs in RES_IDS_7 and RES_IDS_129.
	 */
	public static final int[] RES_IDS_143 = {0x010100d0, 0x010100f2, 0x010100f3};
}
